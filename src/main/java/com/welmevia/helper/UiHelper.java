/*
 * Helpers for Android views and screen values: unit conversion from dp and sp to pixels, placing a
 * toast over an anchor view, detecting MIUI, reading theme and display values, wiring click
 * listeners, scaling alpha, decoding a bitmap from a content URI, and building a drawable with
 * rounded top corners and a shadow. Two Property constants, built on the nested FloatProperty and
 * IntProperty classes, let animators drive a TextView's pixel text size and its start padding.
 * Every method is static and keeps no state between calls.
 */
package com.welmevia.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Property;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.welmevia.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class UiHelper {

	/**
	 * System property key. isMIUI reports true when this key is present, or when reading it gives
	 * a non-empty value.
	 */
	private static final String KEY_MIUI_MANE = "ro.miui.ui.version.name";

	/**
	 * Display limits up to which the toolbar may collapse on scroll.
	 */
	private static final int MAX_DISPLAY_HEIGHT_TO_COLLAPSE_ON_SCROLL = 1920;
	private static final int MAX_SCREEN_DENSITY_TO_COLLAPSE_ON_SCROLL = 400;

	/**
	 * Controls {@link TextView#setTextSize(int, float)} used as {@code setTextSize(TypedValue.COMPLEX_UNIT_PX, value)}
	 */
	public static final Property<TextView, Float> PROPERTY_TEXT_SIZE = new FloatProperty<TextView>("textSize") {
		@Override
		public void setValue(TextView textView, float value) {
			// Pixel units match getTextSize, which also returns pixels, so a value that is read
			// and then written back keeps its size. The one-argument setTextSize would read the
			// float as sp and scale it again.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
		}

		@Override
		public Float get(TextView textView) {
			return textView.getTextSize();
		}
	};

	/**
	 * Controls {@link View#setPaddingRelative(int, int, int, int)} using {@link ViewCompat}
	 */
	public static final Property<TextView, Integer> PROPERTY_TEXT_PADDING_START = new IntProperty<TextView>("paddingStart") {
		@Override
		public void setValue(TextView textView, int value) {
			// Only the start padding changes, and the other three are passed through. Relative
			// padding puts the value on the right side in RTL layouts.
			ViewCompat.setPaddingRelative(textView,
					value,
					textView.getPaddingTop(),
					ViewCompat.getPaddingEnd(textView),
					textView.getPaddingBottom());
		}

		@Override
		public Integer get(TextView textView) {
			return ViewCompat.getPaddingStart(textView);
		}
	};

	/**
	 * Uses the system display metrics rather than a Context's, so this needs no Context. For
	 * example, at density 2.0, 16 dp gives 32 px.
	 */
	public static float convertDpToPx(float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
	}

	/**
	 * Includes the user's font scale, so at density 2.0 and font scale 1.15, 10 sp gives 23 px.
	 */
	public static float convertSpToPx(float sp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
	}

	/**
	 * Rounds to the nearest whole pixel, so 3 dp at density 1.5 gives 4.5 and then 5.
	 */
	public static int dpToPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		return Math.round(dp * scale);
	}

	/**
	 * display toast message above of the view
	 *
	 * @param anchor  - the view that requires a warning message
	 * @param msg     - toast message
	 */
	public static void displayToastAboveView(@NonNull Context context, @NonNull View anchor,
	                                         @NonNull String msg) {
		// Gravity.CENTER makes the offsets relative to the screen centre, so each one is the
		// anchor centre's distance from the middle of the screen.
		int xOffset = 0, yOffset;
		Rect anchorFrame = new Rect();
		// anchor frame on the screen
		boolean isAnchorVisible = anchor.getGlobalVisibleRect(anchorFrame);
		// anchor position
		int anchorRawX = (anchorFrame.right - anchorFrame.left) / 2 + anchorFrame.left;
		int anchorRawY = (anchorFrame.bottom - anchorFrame.top) / 2 + anchorFrame.top;
		// current screen size
		int width = anchor.getRootView().getRight();
		int height = anchor.getRootView().getBottom();
		// toast frame on the screen
		int heightToastMessage = ((View) anchor.getParent()).getHeight();
		if (isAnchorVisible) {
			// Both branches give the same value, anchorRawY - height/2 - heightToastMessage. For
			// example, with a screen height of 1920, an anchor centre at y 400 and a parent height
			// of 100, the result is -660.
			if (anchorRawY <= height / 2) {
				yOffset = -(height / 2 - anchorRawY) - heightToastMessage;
			} else {
				yOffset = anchorRawY - height / 2 - heightToastMessage;
			}
			// The two conditions cover every case, so xOffset becomes anchorRawX - width/2. On a
			// screen 1080 wide, an anchor centred at x 200 gives -340.
			if (anchorRawX < width / 2) {
				xOffset = -(width / 2 - anchorRawX);
			}
			if (anchorRawX >= width / 2) {
				xOffset = anchorRawX - width / 2;
			}
		} else {
			// When no part of the anchor is on screen, both offsets stay 0 and the toast is
			// centred on the screen.
			yOffset = 0;
		}
		Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, xOffset, yOffset);
		toast.show();
	}

	/**
	 * Checks whether the current device runs MIUI OS
	 */
	public static boolean isMIUI() {
		Properties prop = new Properties();
		boolean isMIUI;
		// Below API 26 the build.prop file in the system root is parsed. If it can't be read, the
		// Properties object stays empty and the result is false.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			FileInputStream stream = null;
			try {
				stream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
				prop.load(stream);
			} catch (IOException ex) {
				ex.printStackTrace();
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				}
			}
			isMIUI = prop.containsKey(KEY_MIUI_MANE);
		} else {
			// From API 26 the value is read through reflection on android.os.SystemProperties.get.
			// Any failure there, reflective or otherwise, gives false.
			try {
				isMIUI = !TextUtils.isEmpty((String) Class.forName("android.os.SystemProperties")
						.getDeclaredMethod("get", String.class).invoke(null, KEY_MIUI_MANE));
			} catch (Exception ex) {
				isMIUI = false;
			}
		}
		return isMIUI;
	}

	public static int getToolbarHeight(Context context) {
		final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
				new int[]{R.attr.actionBarSize});
		// Gives 0 when the theme has no actionBarSize. The array is recycled only after the value
		// has been read.
		int toolbarHeight = (int) styledAttributes.getDimension(0, 0);
		styledAttributes.recycle();

		return toolbarHeight;
	}

	public static void setOnClickListener(final Dialog dlg,
	                                      final int[] viewIds,
	                                      final View.OnClickListener clickListener) {
		// Every id must exist in the dialog's view tree, or findViewById returns null and the loop
		// throws before it reaches the remaining ids.
		for (int curId : viewIds) {
			dlg.findViewById(curId).setOnClickListener(clickListener);
		}
	}

	public static void setOnClickListener(final View view,
	                                      final int[] viewIds,
	                                      final View.OnClickListener clickListener) {
		// Same rule as the Dialog overload: ids are looked up under the given view, and each one
		// must be found.
		for (int curId : viewIds) {
			view.findViewById(curId).setOnClickListener(clickListener);
		}
	}

	public static void showSoftKeyboard(@NonNull View view) {
		InputMethodManager inputMetodManager = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		// The service can be null, and then the keyboard request is skipped.
		if (inputMetodManager != null) {
			inputMetodManager.showSoftInput(view, 0);
		}
	}

	/**
	 * Returns the Y coordinate of the view's parent within the window
	 */
	public static float getViewRawY(View view) {
		// getLocationInWindow overwrites both array entries with the parent's window position, so
		// the result is the parent's Y.
		int[] location = {0, (int) view.getY()};

		((View) view.getParent()).getLocationInWindow(location);

		return location[1];
	}

	/**
	 * Returns the X coordinate of the view's parent within the window
	 */
	public static float getViewRawX(View view) {
		// As with getViewRawY, both entries are replaced by the parent's window position.
		int[] location = {(int) view.getX(), 0};

		((View) view.getParent()).getLocationInWindow(location);

		return location[0];
	}

	/**
	 * The argument order is end before start. With value 15, rangeEnd 10 and rangeStart 0 the
	 * result is 10. If rangeStart is greater than rangeEnd, the result is always rangeEnd.
	 */
	public static float getValueInRange(float value, float rangeEnd, float rangeStart) {
		return Math.min(Math.max(value, rangeStart), rangeEnd);
	}

	public static void setBackground(View view, Drawable background) {
		view.setBackground(background);
	}

	public static boolean isSuitableDensityForScrollingToolbar(Context context) {

		// Tablets never collapse the toolbar, whatever their density.
		if (context.getResources().getBoolean(R.bool.is_tablet)) {
			return false;
		}

		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

		int density = displayMetrics.densityDpi;

		int largestDisplaySize;

		// In landscape the width is the long side, so the long side is always compared with the
		// 1920 limit.
		if (context.getResources().getBoolean(R.bool.is_landscape)) {
			largestDisplaySize = displayMetrics.widthPixels;
		} else {
			largestDisplaySize = displayMetrics.heightPixels;
		}

		// Both limits are inclusive. A 1080x1920 portrait screen at 420 dpi fails the density
		// check and gives false.
		return density <= MAX_SCREEN_DENSITY_TO_COLLAPSE_ON_SCROLL &&
				largestDisplaySize <= MAX_DISPLAY_HEIGHT_TO_COLLAPSE_ON_SCROLL;
	}

	@ColorInt
	public static int adjustAlpha(@ColorInt int color, float factor) {
		// Only the alpha channel is scaled. An opaque colour with factor 0.5 gives 255 * 0.5 =
		// 127.5, which rounds to 128, and the RGB values are unchanged.
		int alpha = Math.round(Color.alpha(color) * factor);
		int red = Color.red(color);
		int green = Color.green(color);
		int blue = Color.blue(color);
		return Color.argb(alpha, red, green, blue);
	}

	public static Bitmap getContactBitmapFromURI(Context context, Uri uri) throws FileNotFoundException {
		// Throws FileNotFoundException when the URI can't be opened. A null stream gives a null
		// bitmap.
		InputStream input = context.getContentResolver().openInputStream(uri);
		if (input == null) {
			return null;
		}
		try {
			// decodeStream returns null for data that isn't an image. The stream is closed whether
			// decoding returns normally or throws.
			return BitmapFactory.decodeStream(input);
		} finally {
			try {
				input.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	public static Drawable generateBackgroundWithTopRoundedAndShadow(View childView, @DimenRes int radius,
	                                                                 int childBackgroundColor,
	                                                                 @DimenRes int shadowWidth) {

		final float cornerRadius = childView.getContext().getResources().getDimension(radius);

		final int mSidePadding = (int) childView.getContext().getResources().getDimension(shadowWidth);

		int mColorBackground = ViewExtentionsKt.getColorFromAttr(childView.getContext(),
				android.R.attr.windowBackground, new TypedValue(), true);

		// RoundRectShape takes one x,y radius pair per corner, in the order top-left, top-right,
		// bottom-right, bottom-left. Only the two top corners are rounded here.
		float[] outerRadii = new float[]{cornerRadius, cornerRadius,
				cornerRadius, cornerRadius,
				0, 0, 0, 0};

		Paint backgroundPaint = new Paint();
		backgroundPaint.setStyle(Paint.Style.FILL);
		backgroundPaint.setShadowLayer(cornerRadius, 0, 0, Color.TRANSPARENT);

		// The top padding is twice the side padding, which leaves more room for the shadow above
		// the shape than beside it.
		Rect padding = new Rect();
		padding.left = mSidePadding;
		padding.right = mSidePadding;
		padding.top = mSidePadding * 2;
		padding.bottom = mSidePadding;

		// This is a negative third of the padding, so the shadow falls upward. For example, a
		// padding of 12 px gives a shift of -4.
		int yShadowShift = mSidePadding * -1 / 3;

		ShapeDrawable dialogShape = new ShapeDrawable();
		dialogShape.setPadding(padding);
		// The fill comes from the theme's window background, and the shadow is drawn in
		// childBackgroundColor.
		dialogShape.getPaint().setColor(mColorBackground);
		dialogShape.getPaint().setShadowLayer(cornerRadius / 3, 0, yShadowShift, childBackgroundColor);

		// A software layer is set on the child so that the paint's shadow layer is drawn around
		// the shape.
		childView.setLayerType(View.LAYER_TYPE_SOFTWARE, dialogShape.getPaint());

		RoundRectShape rectShape = new RoundRectShape(outerRadii, null, null);
		dialogShape.setShape(rectShape);

		LayerDrawable background = new LayerDrawable(new Drawable[]{dialogShape});

		// Insets match the padding on the left, top and right, with 0 at the bottom, so the shape
		// sits flush with the bottom edge and the shadow has room above and to the sides.
		background.setLayerInset(0, mSidePadding, mSidePadding * 2, mSidePadding, 0);

		return background;
	}

	/**
	 * Bridges the boxed Property API to a primitive setter. set is final and unboxes its value, so
	 * a null Float throws before setValue is called.
	 */
	public static abstract class FloatProperty<T> extends Property<T, Float> {

		public FloatProperty(final String name) {
			super(Float.class, name);
		}

		@Override
		public final void set(final T object, final Float value) {
			setValue(object, value);
		}

		public abstract void setValue(final T object, final float value);
	}

	/**
	 * Integer counterpart of FloatProperty. A null value also throws when it is unboxed in set.
	 */
	public static abstract class IntProperty<T> extends Property<T, Integer> {

		public IntProperty(final String name) {
			super(Integer.class, name);
		}

		@Override
		public final void set(final T object, final Integer value) {
			setValue(object, value);
		}

		public abstract void setValue(final T object, final int value);
	}
}
