/*
 * Draws a horizontal progress bar as a rounded track, a filled part sized by progress over max, a
 * centred label and a 1px rounded outline. Colours, label, prefix, suffix, thickness and label
 * visibility are read from XML attributes in the constructor, with defaults. setProgress clamps
 * the value and raises updatePending, and onDraw then replaces the label with a percentage, or
 * with "安装" at the maximum. setUpdateText sets the label directly and clears the flag. The text
 * and outline colours switch when the label is "打开".
 */
package com.welvira.today;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;

public class UpdateProgressBar extends View {
    public Paint fillPaint;
    public Paint strokePaint;
    /**
     * onDraw divides the content width by this value, so it must be positive for the fill to have
     * a finite width.
     */
    public float maxValue;
    /**
     * setProgress keeps this within 0..maxValue, but the XML attribute and setUpdateText store it
     * without clamping.
     */
    public float progressValue;
    // 显示的文本
    public String text;
    // 进度颜色
    public int progressColor;
    public final int primaryColor;
    // 背景颜色
    public int backgroundColor;
    public final int whiteColor;
    public int defaultTextColor;
    public int openTextColor;
    public int defaultStrokeColor;
    public int openStrokeColor;
    public String suffix;
    public String prefix;
    public RectF backgroundRect;
    public RectF progressRect;
    public RectF borderRect;
    // 用于判断是否有数据更新
    public boolean updatePending ;
    // 大小
    public float strokeWidth;
    public boolean showText;

    public UpdateProgressBar(Context context) {
        this(context, null);
    }

    public UpdateProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpdateProgressBar(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化数据
        maxValue = 100;
        progressValue = 0;
        updatePending = false;
        text = "下载";
        primaryColor = getResources().getColor(R.color.colorPrimary);
        whiteColor = getResources().getColor(R.color.white);

        suffix = "%";
        prefix = "";
        backgroundRect = new RectF(0, 0, 0, 0);
        progressRect = new RectF(0, 0, 0, 0);
        // 外边的圆角边框
        borderRect = new RectF();
        // 获得自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UpdateProgressBar);
        // 进行数据获取
        maxValue = typedArray.getInteger(R.styleable.UpdateProgressBar_upb_max, (int) maxValue);
        progressValue = typedArray.getInteger(R.styleable.UpdateProgressBar_upb_progress, (int) progressValue);
        progressColor = typedArray.getColor(R.styleable.UpdateProgressBar_upb_progressColor, primaryColor);
        backgroundColor = typedArray.getColor(R.styleable.UpdateProgressBar_upb_trackColor, whiteColor);
        defaultTextColor = typedArray.getColor(R.styleable.UpdateProgressBar_upb_textColor, whiteColor);
        openTextColor = typedArray.getColor(R.styleable.UpdateProgressBar_upb_installTextColor, whiteColor);
        defaultStrokeColor = typedArray.getColor(R.styleable.UpdateProgressBar_upb_defaultStrokeColor, whiteColor);
        openStrokeColor = typedArray.getColor(R.styleable.UpdateProgressBar_upb_installStrokeColor, whiteColor);
        // A missing or empty attribute keeps the default set above.
        text = TextUtils.isEmpty(typedArray.getString(R.styleable.UpdateProgressBar_upb_text)) ? text : typedArray
                .getString(R.styleable.UpdateProgressBar_upb_text);
        suffix = TextUtils.isEmpty(typedArray.getString(R.styleable.UpdateProgressBar_upb_suffix)) ? suffix
                : typedArray.getString(R.styleable.UpdateProgressBar_upb_suffix);
        prefix = TextUtils.isEmpty(typedArray.getString(R.styleable.UpdateProgressBar_upb_prefix)) ? prefix : typedArray
                .getString(R.styleable.UpdateProgressBar_upb_prefix);
        // The default is 2dp in pixels, rounded: at density 3.0 it is (int)(6.0 + 0.5) = 6.
        strokeWidth = typedArray.getDimension(R.styleable.UpdateProgressBar_upb_borderWidth, (int) (2 * getContext().getResources().getDisplayMetrics().density + 0.5f));
        showText = typedArray.getBoolean(R.styleable.UpdateProgressBar_upb_textVisible, true);
        // The TypedArray must be recycled once every attribute has been read.
        typedArray.recycle();
        // 初始化画笔的属性
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);// 使用了抗锯齿
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(1f);
    }
    /**
     * The label also decides progress: "安装" fills the bar and anything else empties it.
     * It ends a pending percentage, so the next draw shows this text.
     */
    public void setUpdateText(String text){
        this.text = text;
        updatePending = false;
        // 完成下载
        if(text.equals("安装")){
            progressValue = 100;
        }else{
            progressValue = 0;
        }
        invalidate();
    }
    public float getMax() {
        return maxValue;
    }
    public float getProgress() {
        return progressValue;
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 更新百分数
        progressRect.left = getPaddingLeft();
        // Track and fill are strokeWidth tall and centred vertically in the view.
        progressRect.top = getHeight() / 2.0f - strokeWidth / 2.0f ;
        // Example: width 300, no padding, max 100, progress 40 puts the right edge at 0 + 300 /
        // 100 * 40 = 120.
        progressRect.right = getPaddingLeft()
                + ((getWidth() - getPaddingLeft() - getPaddingRight()) / (1.0f * getMax()))
                * getProgress();
        progressRect.bottom = getHeight() / 2.0f + strokeWidth / 2.0f;
        // 更新背景
        backgroundRect.left = getPaddingLeft();
        backgroundRect.top = getHeight() / 2.0f - strokeWidth / 2.0f ;
        backgroundRect.right = getWidth() - getPaddingRight();
        backgroundRect.bottom = getHeight() / 2.0f  + strokeWidth / 2.0f ;
        // 背景色
        fillPaint.setColor(backgroundColor);
        canvas.drawRoundRect(backgroundRect, strokeWidth / 2, strokeWidth / 2, fillPaint);
        // 更新进度条
        fillPaint.setColor(progressColor);
        canvas.drawRoundRect(progressRect, strokeWidth / 2, strokeWidth / 2, fillPaint);
        // 更新文本
        fillPaint.setColor(text.equals("打开") ? openTextColor : defaultTextColor);// 设置画笔颜色
        // With a 6px thickness the text is 3.6px.
        fillPaint.setTextSize(strokeWidth*0.6f);

        // Text is replaced only after setProgress has run. Reaching the maximum switches to "安装"
        // and stops further percentage updates.
        if(updatePending){
            // Exact float equality works here because setProgress clamps any larger value to
            // exactly maxValue.
            if (getProgress() == getMax()) {
                updatePending = false;
                text = "安装";
            } else {
                // The "#" pattern prints no decimals. Example: progress 45 of max 200 gives 22.5,
                // which prints as "22" and becomes "22%" with the default prefix and suffix.
                DecimalFormat decimalFormat = new DecimalFormat("#");
                text = decimalFormat.format(getProgress() * 100 / getMax());
                text = prefix + text + suffix;
            }
        }
        float textWidth = fillPaint.measureText(text);// 测量字体宽度

        // x centres the text between 0 and the track's right edge. The baseline is shifted by half
        // of (descent + ascent) so the glyphs sit centred on the view's middle.
        if (showText)
            canvas.drawText(text, (backgroundRect.right - textWidth) / 2, (int) (getHeight() / 2.0f - (fillPaint.descent() + fillPaint.ascent()) / 2),
                    fillPaint);// 设置字体存放的位置
        // 设置外边层
        strokePaint.setColor(text.equals("打开") ? openStrokeColor : defaultStrokeColor);
        // The 0.5px inset keeps the 1px outline stroke inside the view's measured bounds.
        borderRect.top = 0.5f;
        borderRect.left = 0.5f;
        borderRect.right = getMeasuredWidth() - 0.5f;
        borderRect.bottom = getMeasuredHeight() - 0.5f;
        canvas.drawRoundRect(borderRect, strokeWidth / 2, strokeWidth / 2, strokePaint);
    }
    /**
     * 设置最大的进度
     */
    public void setMax(int max) {
        // progressValue is not clamped to the new maximum.
        this.maxValue = max;
        invalidate();
    }
    /**
     * 进度更新
     */
    public void setProgress(float progress) {
        // Raised before clamping, so every call makes the next draw rebuild the label from the
        // progress.
        updatePending = true;
        // 验证是否超过了设置的最大值
        if (progress < 0) {
            progress = 0;
        } else if (progress > this.maxValue) {
            progress = this.maxValue;
        }
        this.progressValue = progress;
        // 刷新
        invalidate();
    }
}
