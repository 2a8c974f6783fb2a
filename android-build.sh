#!/usr/bin/env bash
# Resource step of the Maven build (phase generate-sources); see pom.xml.
# - unzips every AAR, rewrites the aapt2-only idioms that Debian's aapt v1 rejects, and puts its classes on the classpath;
# - lays the sources to compile (src/main/java and stubs/sdk, less pom.xml's excluded.sources) in $SRC_DIR;
# - runs aapt: com.welvira.today.R, R.txt, and the resource apk Robolectric loads; one small R per library package.
set -euo pipefail
shopt -s globstar nullglob
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$AAR_DIR" "$R_DIR" "$TARGET/classes" "$TARGET/test-classes"

unpack() { # $1 list file, $2 classes dir; prints the unpacked dirs in list order
  tr ':' '\n' < "$1" | while read -r aar; do
    [ -n "$aar" ] || continue
    rel=${aar#"$M2_REPO"/}
    dir="$AAR_DIR/$(basename "$aar" .aar)"
    if [ ! -f "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
        find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      fi
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
      done
      echo "$rel" > "$dir/.done"
    fi
    echo "$dir"
  done
}
MAIN_AARS=$(unpack "$TARGET/aars-main.txt" "$TARGET/classes")
TEST_ONLY=$(grep -vxF -f <(tr ':' '\n' < "$TARGET/aars-main.txt") <(tr ':' '\n' < "$TARGET/aars-test.txt") | tr '\n' ':' || true)
echo "$TEST_ONLY" > "$TARGET/aars-test-only.txt"
unpack "$TARGET/aars-test-only.txt" "$TARGET/test-classes" > /dev/null

# Sources: a tree of links, less the excluded files.
rm -rf "$SRC_DIR"; mkdir -p "$SRC_DIR"
cp -rs "$BASEDIR/src/main/java/." "$SRC_DIR/"
if [ -d "$BASEDIR/stubs/sdk" ]; then cp -rs "$BASEDIR/stubs/sdk/." "$SRC_DIR/"; fi
cd "$SRC_DIR"
for f in $EXCLUDES; do rm -f "$f"; done
cd "$BASEDIR"

# aapt: the app's res first, then each library's, in pom order (first wins).
args=(-S "$BASEDIR/src/main/res")
for dir in $MAIN_AARS; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && args+=(-A "$dir/assets")
done
[ -d "$BASEDIR/src/main/assets" ] && args=(-A "$BASEDIR/src/main/assets" "${args[@]}")
rm -rf "$R_DIR"; mkdir -p "$R_DIR"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${args[@]}" \
  -J "$R_DIR" --output-text-symbols "$TARGET" -F "$RES_APK"

# One R per library package, with the symbols of its R.txt and the app's values.
for dir in $MAIN_AARS; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != com.welvira.today ] || continue
  out="$R_DIR/$(echo "$pkg" | tr . /)/R.java"
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { if ($1 == "int[]") { v = $4; for (i = 5; i <= NF; i++) v = v " " $i; val[$2 "." $3] = v } else val[$2 "." $3] = $4; next }
    { key = $2 "." $3; if (!(key in val)) next; t = $2; if (!(t in seen)) { seen[t] = 1; order[++n] = t }
      if ($1 == "int[]") body[t] = body[t] "    public static final int[] " $3 " = " val[key] ";\n"
      else body[t] = body[t] "    public static final int " $3 " = " val[key] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' "$TARGET/R.txt" "$dir/R.txt" > "$out"
done
