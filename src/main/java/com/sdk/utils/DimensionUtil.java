/*
 * dip2px rounds dp times density to the nearest pixel. scale caps the ratio at 1, so sizes only
 * ever shrink. For example, at density 2 on a 720px-wide screen, 410dp is 820px and the ratio is
 * 720/820 ≈ 0.878. A 100dp size is 200px, which becomes 176px. On a 1080px-wide screen the ratio
 * stays 1, so the size stays 200px.
 */
package com.sdk.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 尺寸换算。compatibleTo* 以 410x380dp 的卡片为参照，屏幕放不下时按比例缩小
 */
public class DimensionUtil {

	private static final int REFERENCE_WIDTH = 410;
	private static final int REFERENCE_HEIGHT = 380;

	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int compatibleToWidth(Context context, int size) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return scale(context, size, dm.widthPixels, REFERENCE_WIDTH);
	}

	public static int compatibleToHeight(Context context, int size) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return scale(context, size, dm.heightPixels, REFERENCE_HEIGHT);
	}

	private static int scale(Context context, int size, int screen, int reference) {
		float ratio = Math.min(1f, screen / (float) dip2px(context, reference));
		return (int) (dip2px(context, size) * ratio + 0.5f);
	}
}
