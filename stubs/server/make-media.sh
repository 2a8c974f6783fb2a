#!/usr/bin/env bash
# Generates the placeholder media the local server serves from ./media (PNG images, small MP4 and APK files,
# and speech.mp4, a video with spoken words).
set -euo pipefail
cd "$(dirname "$0")/media"
python3 - <<'PY'
import struct, zipfile, zlib
def chunk(t, body): return struct.pack(">I", len(body)) + t + body + struct.pack(">I", zlib.crc32(t + body) & 0xffffffff)
def png(name, w, h, rgb):
    raw = b"".join(b"\x00" + bytes(rgb) * w for _ in range(h))
    open(name, "wb").write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
                           + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))
for i, n in enumerate(["cover1", "cover2", "cover3", "poster1", "poster2", "detail1", "detail2", "avatar", "icon1", "icon2"]):
    png(n + ".png", 320, 240, (40 + 20 * i, 120, 200 - 15 * i))
def box(t, body): return struct.pack(">I", 8 + len(body)) + t + body
# ftyp + moov(mvhd) + mdat: a small, well-formed ISO media file
mvhd = box(b"mvhd", bytes(4) + struct.pack(">IIII", 0, 0, 1000, 1000) + struct.pack(">I", 0x00010000)
           + struct.pack(">H", 0x0100) + bytes(10)
           + struct.pack(">9I", 0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000) + bytes(24) + struct.pack(">I", 2))
data = box(b"ftyp", b"isom" + struct.pack(">I", 512) + b"isomiso2mp41") + box(b"moov", mvhd) + box(b"mdat", bytes(1024))
for n in ("video1.mp4", "video2.mp4", "video3.mp4"):
    open(n, "wb").write(data)
for n in ("tool1.apk", "tool2.apk"):
    with zipfile.ZipFile(n, "w") as z:
        z.writestr("AndroidManifest.xml", "<manifest package=\"example.%s\"/>" % n[:-4])
        z.writestr("classes.dex", bytes(112))
PY
# A short video whose sound is a spoken English sentence, for the recognition of a shared link (needs espeak-ng and ffmpeg).
if command -v espeak-ng >/dev/null && command -v ffmpeg >/dev/null; then
  espeak-ng -v en-us -s 140 -w /tmp/speech-$$.wav "i like to read books"
  ffmpeg -y -loglevel error -f lavfi -i color=c=black:s=160x120:r=10 -i /tmp/speech-$$.wav -shortest \
    -c:v libx264 -pix_fmt yuv420p -c:a aac -fflags +bitexact -map_metadata -1 speech.mp4
  rm -f /tmp/speech-$$.wav
fi
