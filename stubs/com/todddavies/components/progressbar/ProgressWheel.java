package com.todddavies.components.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ProgressWheel library view: it keeps the progress (degrees, 0-360) and a text,
 * and draws the arc with the text in its middle.
 */
public class ProgressWheel extends View {

	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private volatile int progress;
	private String text = "";

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		barPaint.setColor(0xFF3198E5);
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(20);
		textPaint.setColor(0xFF3198E5);
		textPaint.setTextSize(40);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setProgress(int progress) {
		this.progress = progress;
		postInvalidate();
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		postInvalidate();
	}

	public void resetCount() {
		setProgress(0);
		setText("0%");
	}

	public void stopSpinning() {
		setProgress(0);
	}

	public void incrementProgress() {
		setProgress(progress + 1);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		bounds.set(20, 20, getWidth() - 20, getHeight() - 20);
		canvas.drawArc(bounds, -90, progress, false, barPaint);
		canvas.drawText(text, getWidth() / 2f, getHeight() / 2f, textPaint);
	}
}
