/*
 * Loads name.png images from assets once and keeps each decoded Bitmap for the life of the
 * process. Each call hands out a new BitmapDrawable, so one caller's bounds or state do not touch
 * another's. It also builds colour backgrounds. One is a fill with a 1px border. The other is a
 * pressed/normal state list whose two rounded shapes come from SampleViewUtil.getCorner.
 */
package com.sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.sdk.common.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片缓存：assets 下的 NAME.png 只解码一次，每次返回新的 Drawable
 */
public class BitmapCache {

	private static BitmapCache instance;
	/**
	 * Keys are asset names without the extension. Nothing is ever evicted, so every distinct image
	 * that loads stays in memory.
	 */
	private final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();

	public static synchronized BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	/**
	 * The method is synchronized on the instance, so the check, the load and the put cannot run
	 * twice at once for the same name.
	 */
	public synchronized Drawable getdraw(Context context, String name) {
		Bitmap bitmap = cache.get(name);
		if (bitmap == null) {
			try {
				InputStream in = context.getAssets().open(name + ".png");
				// If decoding yields null, null is stored. The next call then finds no entry and
				// reads the asset again.
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
			} catch (IOException e) {
				Logger.d("BitmapCache", "no asset " + name);
				// A missing asset returns null and caches nothing, so callers must handle null,
				// and later calls try again.
				return null;
			}
			cache.put(name, bitmap);
		}
		return new BitmapDrawable(context.getResources(), bitmap);
	}

	public Drawable getDrawable(Context context, String name) {
		return getdraw(context, name);
	}

	/**
	 * 带 1px 边框的纯色背景
	 */
	public Drawable getDrawableColor(int strokeColor, int fillColor) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(fillColor);
		drawable.setStroke(1, strokeColor);
		return drawable;
	}

	/**
	 * 按下与常态两种颜色的圆角背景
	 */
	public static StateListDrawable getStateListDrawableColor(int normalColor, int pressedColor, int radius,
			int stroke) {
		StateListDrawable drawable = new StateListDrawable();
		// The pressed entry must come first. A StateListDrawable uses the first entry that
		// matches, and the empty state set below matches every state.
		drawable.addState(new int[] { android.R.attr.state_pressed },
				SampleViewUtil.getCorner(pressedColor, radius, stroke));
		drawable.addState(new int[] {}, SampleViewUtil.getCorner(normalColor, radius, stroke));
		return drawable;
	}

	public static class SampleViewUtil {

		/**
		 * 圆角纯色背景，stroke 为同色边框宽度
		 */
		public static GradientDrawable getCorner(int color, int radius, int stroke) {
			GradientDrawable drawable = new GradientDrawable();
			drawable.setColor(color);
			drawable.setCornerRadius(radius);
			// A stroke of 0 or less adds no border. A positive stroke uses the fill colour, so it
			// widens the shape without a second colour.
			if (stroke > 0) {
				drawable.setStroke(stroke, color);
			}
			return drawable;
		}
	}
}
