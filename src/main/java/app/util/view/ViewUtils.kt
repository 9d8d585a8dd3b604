/*
 * Holds an open class that implements three callback interfaces with mostly empty hooks, plus a
 * companion of static members. The companion contains attribute id arrays, a bitmap renderer that
 * reuses a surface and can cut it into tiles, tag-prefixed logging helpers, Rhino script helpers,
 * time and kind based merge checks between items, and small string, char, bit and class helpers.
 * The three log helpers share one path: formatIfArgs builds the message, getThrowableArg picks a
 * trailing exception, and withCrPrefix turns the receiver into the tag. isMergeable relies on
 * overlapsInDirection for its final test. The INVISIBLE_REFERENCE suppression lets the code reach
 * the internal stdlib types SetBuilder and ClassBasedDeclarationContainer.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.util.view

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.Log
import android.view.View
import bits.BitMath
import builders.Sequences
import cache.RenderResult
import cache.RenderState
import cache.Surface
import com.dongge.movie.mob.R
import events.Lifecycle
import java.io.Closeable
import java.util.Collections
import java.util.Locale
import kotlin.collections.builders.SetBuilder
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.reflect.KClass
import media.ResultData
import model.Item
import model.Renderable
import model.Scene
import org.mozilla.javascript.Context
import org.mozilla.javascript.Function
import org.mozilla.javascript.ScriptableObject
import pooling.ListenerHolder
import task.Task
import traversal.Traversal
import tv.cjump.jni.NativeBitmapFactory
import ui.ViewCallback
import viewtree.Callback
import viewtree.ViewChildren

/**
 * Open base class for the three callback interfaces; subclasses override only the hooks they need.
 */
@Suppress("FunctionName")
open class ViewUtils() : ViewCallback, Callback, Lifecycle {
    constructor(flag: Boolean, configuration: Configuration) : this()

    /**
     * Checks the runtime type, so it is true for any instance of SpecialType or a subclass of it,
     * whatever reference type the caller holds.
     */
    open fun isSpecialType(): Boolean = this is SpecialType
    open fun computeValue(block: Any?.() -> Any?): Any? {
        throw NullPointerException()
    }
    /**
     * Appends a straight line to the point at x = length on the y = 0 baseline.
     */
    open fun addSegment(length: Float, offset: Float, fraction: Float, path: Segment) {
        path.lineTo(length, 0.0f)
    }

    /**
     * These hooks do nothing here; because the class is open, subclasses can override them.
     */
    override fun onAttachView(view: View) {}
    override fun onAttach(ctx: Activity?) {}
    override fun onDetach() {}

    override fun onResult(value: Any?) {
        val result = (value as ResultData?)
    }

    companion object {
        /**
         * Nullable and mutable global; nothing in this file assigns it, so readers must handle
         * null.
         */
        @JvmField
        var instance: ViewUtils? = null

        /**
         * Attribute id arrays in the shape of styleable arrays: the position of an id here is its
         * index in the TypedArray that obtainStyledAttributes returns for the array. Reordering,
         * inserting or removing an entry shifts every later index that readers depend on.
         */
        @JvmField
        val recyclerViewAttrs = intArrayOf(
            android.R.attr.orientation,
            android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,
            R.attr.fastScrollEnabled,
            R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable,
            R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable,
            R.attr.layoutManager,
            R.attr.reverseLayout,
            R.attr.spanCount,
            R.attr.stackFromEnd
        )

        @JvmField
        val drawableContainerAttrs = intArrayOf(
            android.R.attr.dither,
            android.R.attr.visible,
            android.R.attr.variablePadding,
            android.R.attr.constantSize,
            android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration
        )

        @JvmField
        val stateListItemAttrs = intArrayOf(
            android.R.attr.id,
            android.R.attr.drawable
        )

        @JvmField
        val animatedTransitionAttrs = intArrayOf(
            android.R.attr.drawable,
            android.R.attr.toId,
            android.R.attr.fromId,
            android.R.attr.reversible
        )

        @JvmField
        val appBarLayoutAttrs = intArrayOf(
            android.R.attr.background,
            android.R.attr.touchscreenBlocksFocus,
            android.R.attr.keyboardNavigationCluster,
            R.attr.elevation,
            R.attr.expanded,
            R.attr.liftOnScroll,
            R.attr.liftOnScrollColor,
            R.attr.liftOnScrollTargetViewId,
            R.attr.statusBarForeground
        )

        @JvmField
        val appBarLayoutParamsAttrs = intArrayOf(
            R.attr.layout_scrollEffect,
            R.attr.layout_scrollFlags,
            R.attr.layout_scrollInterpolator
        )

        @JvmField
        val badgeAttrs = intArrayOf(
            R.attr.autoAdjustToWithinGrandparentBounds,
            R.attr.backgroundColor,
            R.attr.badgeGravity,
            R.attr.badgeHeight,
            R.attr.badgeRadius,
            R.attr.badgeShapeAppearance,
            R.attr.badgeShapeAppearanceOverlay,
            R.attr.badgeText,
            R.attr.badgeTextAppearance,
            R.attr.badgeTextColor,
            R.attr.badgeVerticalPadding,
            R.attr.badgeWidePadding,
            R.attr.badgeWidth,
            R.attr.badgeWithTextHeight,
            R.attr.badgeWithTextRadius,
            R.attr.badgeWithTextShapeAppearance,
            R.attr.badgeWithTextShapeAppearanceOverlay,
            R.attr.badgeWithTextWidth,
            R.attr.horizontalOffset,
            R.attr.horizontalOffsetWithText,
            R.attr.largeFontVerticalOffsetAdjustment,
            R.attr.maxCharacterCount,
            R.attr.maxNumber,
            R.attr.number,
            R.attr.offsetAlignmentMode,
            R.attr.verticalOffset,
            R.attr.verticalOffsetWithText
        )

        @JvmField
        val progressIndicatorAttrs = intArrayOf(
            android.R.attr.indeterminate,
            R.attr.hideAnimationBehavior,
            R.attr.indicatorColor,
            R.attr.minHideDelay,
            R.attr.showAnimationBehavior,
            R.attr.showDelay,
            R.attr.trackColor,
            R.attr.trackCornerRadius,
            R.attr.trackThickness
        )

        @JvmField
        val navigationItemAttrs = intArrayOf(
            android.R.attr.minHeight,
            R.attr.compatShadowEnabled,
            R.attr.itemHorizontalTranslationEnabled,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay
        )

        @JvmField
        val bottomSheetAttrs = intArrayOf(
            android.R.attr.maxWidth,
            android.R.attr.maxHeight,
            android.R.attr.elevation,
            R.attr.backgroundTint,
            R.attr.behavior_draggable,
            R.attr.behavior_expandedOffset,
            R.attr.behavior_fitToContents,
            R.attr.behavior_halfExpandedRatio,
            R.attr.behavior_hideable,
            R.attr.behavior_peekHeight,
            R.attr.behavior_saveFlags,
            R.attr.behavior_significantVelocityThreshold,
            R.attr.behavior_skipCollapsed,
            R.attr.gestureInsetBottomIgnored,
            R.attr.marginLeftSystemWindowInsets,
            R.attr.marginRightSystemWindowInsets,
            R.attr.marginTopSystemWindowInsets,
            R.attr.paddingBottomSystemWindowInsets,
            R.attr.paddingLeftSystemWindowInsets,
            R.attr.paddingRightSystemWindowInsets,
            R.attr.paddingTopSystemWindowInsets,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.shouldRemoveExpandedCorners
        )

        /**
         * Only one entry, so its value is read at index 0 of the styled attributes.
         */
        @JvmField
        val carouselAttrs = intArrayOf(R.attr.carousel_alignment)

        @JvmField
        val chipAttrs = intArrayOf(
            android.R.attr.textAppearance,
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.ellipsize,
            android.R.attr.maxWidth,
            android.R.attr.text,
            android.R.attr.checkable,
            R.attr.checkedIcon,
            R.attr.checkedIconEnabled,
            R.attr.checkedIconTint,
            R.attr.checkedIconVisible,
            R.attr.chipBackgroundColor,
            R.attr.chipCornerRadius,
            R.attr.chipEndPadding,
            R.attr.chipIcon,
            R.attr.chipIconEnabled,
            R.attr.chipIconSize,
            R.attr.chipIconTint,
            R.attr.chipIconVisible,
            R.attr.chipMinHeight,
            R.attr.chipMinTouchTargetSize,
            R.attr.chipStartPadding,
            R.attr.chipStrokeColor,
            R.attr.chipStrokeWidth,
            R.attr.chipSurfaceColor,
            R.attr.closeIcon,
            R.attr.closeIconEnabled,
            R.attr.closeIconEndPadding,
            R.attr.closeIconSize,
            R.attr.closeIconStartPadding,
            R.attr.closeIconTint,
            R.attr.closeIconVisible,
            R.attr.ensureMinTouchTargetSize,
            R.attr.hideMotionSpec,
            R.attr.iconEndPadding,
            R.attr.iconStartPadding,
            R.attr.rippleColor,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.showMotionSpec,
            R.attr.textEndPadding,
            R.attr.textStartPadding
        )

        @JvmField
        val clockFaceAttrs = intArrayOf(
            R.attr.clockFaceBackgroundColor,
            R.attr.clockNumberTextColor
        )

        @JvmField
        val clockHandAttrs = intArrayOf(
            R.attr.clockHandColor,
            R.attr.materialCircleRadius,
            R.attr.selectorSize
        )

        @JvmField
        val checkableGroupAttrs = intArrayOf(
            R.attr.behavior_autoHide,
            R.attr.behavior_autoShrink
        )

        @JvmField
        val floatingActionButtonAttrs = intArrayOf(
            android.R.attr.enabled,
            R.attr.backgroundTint,
            R.attr.backgroundTintMode,
            R.attr.borderWidth,
            R.attr.elevation,
            R.attr.ensureMinTouchTargetSize,
            R.attr.fabCustomSize,
            R.attr.fabSize,
            R.attr.hideMotionSpec,
            R.attr.hoveredFocusedTranslationZ,
            R.attr.maxImageSize,
            R.attr.pressedTranslationZ,
            R.attr.rippleColor,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.showMotionSpec,
            R.attr.useCompatPadding
        )

        /**
         * Holds only the auto-hide flag; its index 0 is different from the same attribute's index
         * 0 in checkableGroupAttrs only in which array is passed.
         */
        @JvmField
        val floatingActionButtonBehaviorAttrs = intArrayOf(R.attr.behavior_autoHide)

        @JvmField
        val foregroundAttrs = intArrayOf(
            android.R.attr.foreground,
            android.R.attr.foregroundGravity,
            R.attr.foregroundInsidePadding
        )

        @JvmField
        val indeterminateAttrs = intArrayOf(
            R.attr.indeterminateAnimationType,
            R.attr.indicatorDirectionLinear
        )

        @JvmField
        val insetDrawableAttrs = intArrayOf(
            R.attr.backgroundInsetBottom,
            R.attr.backgroundInsetEnd,
            R.attr.backgroundInsetStart,
            R.attr.backgroundInsetTop,
            R.attr.backgroundTint
        )

        @JvmField
        val autoCompleteAttrs = intArrayOf(
            android.R.attr.inputType,
            android.R.attr.popupElevation,
            R.attr.dropDownBackgroundTint,
            R.attr.simpleItemLayout,
            R.attr.simpleItemSelectedColor,
            R.attr.simpleItemSelectedRippleColor,
            R.attr.simpleItems
        )

        @JvmField
        val materialButtonAttrs = intArrayOf(
            android.R.attr.background,
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            android.R.attr.checkable,
            R.attr.backgroundTint,
            R.attr.backgroundTintMode,
            R.attr.cornerRadius,
            R.attr.elevation,
            R.attr.icon,
            R.attr.iconGravity,
            R.attr.iconPadding,
            R.attr.iconSize,
            R.attr.iconTint,
            R.attr.iconTintMode,
            R.attr.rippleColor,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.strokeColor,
            R.attr.strokeWidth,
            R.attr.toggleCheckedStateOnClick
        )

        @JvmField
        val buttonGroupAttrs = intArrayOf(
            android.R.attr.enabled,
            R.attr.checkedButton,
            R.attr.selectionRequired,
            R.attr.singleSelection
        )

        @JvmField
        val calendarAttrs = intArrayOf(
            android.R.attr.windowFullscreen,
            R.attr.backgroundTint,
            R.attr.dayInvalidStyle,
            R.attr.daySelectedStyle,
            R.attr.dayStyle,
            R.attr.dayTodayStyle,
            R.attr.nestedScrollable,
            R.attr.rangeFillColor,
            R.attr.yearSelectedStyle,
            R.attr.yearStyle,
            R.attr.yearTodayStyle
        )

        @JvmField
        val menuItemAttrs = intArrayOf(
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            R.attr.itemFillColor,
            R.attr.itemShapeAppearance,
            R.attr.itemShapeAppearanceOverlay,
            R.attr.itemStrokeColor,
            R.attr.itemStrokeWidth,
            R.attr.itemTextColor
        )

        @JvmField
        val compoundButtonAttrs = intArrayOf(
            android.R.attr.button,
            R.attr.buttonCompat,
            R.attr.buttonIcon,
            R.attr.buttonIconTint,
            R.attr.buttonIconTintMode,
            R.attr.buttonTint,
            R.attr.centerIfNoTextEnabled,
            R.attr.checkedState,
            R.attr.errorAccessibilityLabel,
            R.attr.errorShown,
            R.attr.useMaterialThemeColors
        )

        @JvmField
        val compoundButtonTintAttrs = intArrayOf(
            R.attr.buttonTint,
            R.attr.useMaterialThemeColors
        )

        @JvmField
        val shapeAttrs = intArrayOf(
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay
        )

        @JvmField
        val letterSpacingAttrs = intArrayOf(
            android.R.attr.letterSpacing,
            android.R.attr.lineHeight,
            R.attr.lineHeight
        )

        @JvmField
        val textAppearanceLineAttrs = intArrayOf(
            android.R.attr.textAppearance,
            android.R.attr.lineHeight,
            R.attr.lineHeight
        )

        @JvmField
        val toolbarAttrs = intArrayOf(
            R.attr.logoAdjustViewBounds,
            R.attr.logoScaleType,
            R.attr.navigationIconTint,
            R.attr.subtitleCentered,
            R.attr.titleCentered
        )

        @JvmField
        val dividerAttrs = intArrayOf(
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.color,
            R.attr.marginHorizontal,
            R.attr.shapeAppearance
        )

        @JvmField
        val navigationRailAttrs = intArrayOf(
            R.attr.activeIndicatorLabelPadding,
            R.attr.backgroundTint,
            R.attr.elevation,
            R.attr.itemActiveIndicatorStyle,
            R.attr.itemBackground,
            R.attr.itemIconSize,
            R.attr.itemIconTint,
            R.attr.itemPaddingBottom,
            R.attr.itemPaddingTop,
            R.attr.itemRippleColor,
            R.attr.itemTextAppearanceActive,
            R.attr.itemTextAppearanceActiveBoldEnabled,
            R.attr.itemTextAppearanceInactive,
            R.attr.itemTextColor,
            R.attr.labelVisibilityMode,
            R.attr.menu
        )

        @JvmField
        val circleRadiusAttrs = intArrayOf(
            R.attr.materialCircleRadius
        )

        @JvmField
        val overlapAttrs = intArrayOf(
            R.attr.behavior_overlapTop
        )

        @JvmField
        val shapeCornerAttrs = intArrayOf(
            R.attr.cornerFamily,
            R.attr.cornerFamilyBottomLeft,
            R.attr.cornerFamilyBottomRight,
            R.attr.cornerFamilyTopLeft,
            R.attr.cornerFamilyTopRight,
            R.attr.cornerSize,
            R.attr.cornerSizeBottomLeft,
            R.attr.cornerSizeBottomRight,
            R.attr.cornerSizeTopLeft,
            R.attr.cornerSizeTopRight
        )

        @JvmField
        val contentPaddingAttrs = intArrayOf(
            R.attr.contentPadding,
            R.attr.contentPaddingBottom,
            R.attr.contentPaddingEnd,
            R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight,
            R.attr.contentPaddingStart,
            R.attr.contentPaddingTop,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.strokeColor,
            R.attr.strokeWidth
        )

        @JvmField
        val cardViewAttrs = intArrayOf(
            android.R.attr.maxWidth,
            android.R.attr.maxHeight,
            android.R.attr.elevation,
            R.attr.backgroundTint,
            R.attr.behavior_draggable,
            R.attr.coplanarSiblingViewId,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay
        )

        @JvmField
        val sliderAttrs = intArrayOf(
            android.R.attr.enabled,
            android.R.attr.value,
            android.R.attr.stepSize,
            android.R.attr.valueFrom,
            android.R.attr.valueTo,
            R.attr.haloColor,
            R.attr.haloRadius,
            R.attr.labelBehavior,
            R.attr.labelStyle,
            R.attr.minTouchTargetSize,
            R.attr.thumbColor,
            R.attr.thumbElevation,
            R.attr.thumbRadius,
            R.attr.thumbStrokeColor,
            R.attr.thumbStrokeWidth,
            R.attr.tickColor,
            R.attr.tickColorActive,
            R.attr.tickColorInactive,
            R.attr.tickRadiusActive,
            R.attr.tickRadiusInactive,
            R.attr.tickVisible,
            R.attr.trackColor,
            R.attr.trackColorActive,
            R.attr.trackColorInactive,
            R.attr.trackHeight
        )

        @JvmField
        val snackbarAttrs = intArrayOf(
            android.R.attr.maxWidth,
            R.attr.actionTextColorAlpha,
            R.attr.animationMode,
            R.attr.backgroundOverlayColorAlpha,
            R.attr.backgroundTint,
            R.attr.backgroundTintMode,
            R.attr.elevation,
            R.attr.maxActionInlineWidth,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay
        )

        @JvmField
        val tabLayoutAttrs = intArrayOf(
            R.attr.tabBackground,
            R.attr.tabContentStart,
            R.attr.tabGravity,
            R.attr.tabIconTint,
            R.attr.tabIconTintMode,
            R.attr.tabIndicator,
            R.attr.tabIndicatorAnimationDuration,
            R.attr.tabIndicatorAnimationMode,
            R.attr.tabIndicatorColor,
            R.attr.tabIndicatorFullWidth,
            R.attr.tabIndicatorGravity,
            R.attr.tabIndicatorHeight,
            R.attr.tabInlineLabel,
            R.attr.tabMaxWidth,
            R.attr.tabMinWidth,
            R.attr.tabMode,
            R.attr.tabPadding,
            R.attr.tabPaddingBottom,
            R.attr.tabPaddingEnd,
            R.attr.tabPaddingStart,
            R.attr.tabPaddingTop,
            R.attr.tabRippleColor,
            R.attr.tabSelectedTextAppearance,
            R.attr.tabSelectedTextColor,
            R.attr.tabTextAppearance,
            R.attr.tabTextColor,
            R.attr.tabUnboundedRipple
        )

        @JvmField
        val textAppearanceAttrs = intArrayOf(
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.textColorLink,
            android.R.attr.shadowColor,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.shadowRadius,
            android.R.attr.fontFamily,
            android.R.attr.textFontWeight,
            R.attr.fontFamily,
            R.attr.fontVariationSettings,
            R.attr.textAllCaps,
            R.attr.textLocale
        )

        @JvmField
        val textInputFocusAttrs = intArrayOf(R.attr.textInputLayoutFocusedRectEnabled)

        @JvmField
        val textInputLayoutAttrs = intArrayOf(
            android.R.attr.enabled,
            android.R.attr.textColorHint,
            android.R.attr.maxWidth,
            android.R.attr.minWidth,
            android.R.attr.hint,
            android.R.attr.maxEms,
            android.R.attr.minEms,
            R.attr.boxBackgroundColor,
            R.attr.boxBackgroundMode,
            R.attr.boxCollapsedPaddingTop,
            R.attr.boxCornerRadiusBottomEnd,
            R.attr.boxCornerRadiusBottomStart,
            R.attr.boxCornerRadiusTopEnd,
            R.attr.boxCornerRadiusTopStart,
            R.attr.boxStrokeColor,
            R.attr.boxStrokeErrorColor,
            R.attr.boxStrokeWidth,
            R.attr.boxStrokeWidthFocused,
            R.attr.counterEnabled,
            R.attr.counterMaxLength,
            R.attr.counterOverflowTextAppearance,
            R.attr.counterOverflowTextColor,
            R.attr.counterTextAppearance,
            R.attr.counterTextColor,
            R.attr.cursorColor,
            R.attr.cursorErrorColor,
            R.attr.endIconCheckable,
            R.attr.endIconContentDescription,
            R.attr.endIconDrawable,
            R.attr.endIconMinSize,
            R.attr.endIconMode,
            R.attr.endIconScaleType,
            R.attr.endIconTint,
            R.attr.endIconTintMode,
            R.attr.errorAccessibilityLiveRegion,
            R.attr.errorContentDescription,
            R.attr.errorEnabled,
            R.attr.errorIconDrawable,
            R.attr.errorIconTint,
            R.attr.errorIconTintMode,
            R.attr.errorTextAppearance,
            R.attr.errorTextColor,
            R.attr.expandedHintEnabled,
            R.attr.helperText,
            R.attr.helperTextEnabled,
            R.attr.helperTextTextAppearance,
            R.attr.helperTextTextColor,
            R.attr.hintAnimationEnabled,
            R.attr.hintEnabled,
            R.attr.hintTextAppearance,
            R.attr.hintTextColor,
            R.attr.passwordToggleContentDescription,
            R.attr.passwordToggleDrawable,
            R.attr.passwordToggleEnabled,
            R.attr.passwordToggleTint,
            R.attr.passwordToggleTintMode,
            R.attr.placeholderText,
            R.attr.placeholderTextAppearance,
            R.attr.placeholderTextColor,
            R.attr.prefixText,
            R.attr.prefixTextAppearance,
            R.attr.prefixTextColor,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.startIconCheckable,
            R.attr.startIconContentDescription,
            R.attr.startIconDrawable,
            R.attr.startIconMinSize,
            R.attr.startIconScaleType,
            R.attr.startIconTint,
            R.attr.startIconTintMode,
            R.attr.suffixText,
            R.attr.suffixTextAppearance,
            R.attr.suffixTextColor
        )

        @JvmField
        val themeEnforcementAttrs = intArrayOf(
            android.R.attr.textAppearance,
            R.attr.enforceMaterialTheme,
            R.attr.enforceTextAppearance
        )

        @JvmField
        val textViewAttrs = intArrayOf(
            android.R.attr.textAppearance,
            android.R.attr.textColor,
            android.R.attr.padding,
            android.R.attr.layout_margin,
            android.R.attr.minWidth,
            android.R.attr.minHeight,
            android.R.attr.text,
            R.attr.backgroundTint
        )

        /**
         * Fixed length of three, so valid indexes are 0 to 2; it is var, so the whole array can be
         * replaced as well as its elements changed.
         */
        @JvmField
        var flags = booleanArrayOf(false, false, false)

        /**
         * Works only when the set really is a kotlin.collections.builders.SetBuilder, for example
         * one made by buildSet; any other Set fails with ClassCastException. build() returns the
         * builder itself, now read-only, so later mutations throw.
         */
        @JvmStatic
        fun toReadOnly(a: Set<*>): Set<*> = (a as SetBuilder<*>).build()

        /**
         * Draws item into a bitmap held by result.surface and returns result. It reuses the
         * surface from previous when that surface is large enough. When the state enables slicing
         * and the bitmap is bigger than the cache limits, it also copies the bitmap into a grid of
         * tiles. scene must also implement RenderState and Renderable, or the casts throw
         * ClassCastException.
         */
        @JvmStatic
        fun renderToBitmap(item: Item, scene: Scene, previous: RenderResult?, bitDepth: Int): RenderResult {
            // Passing the previous result lets its surface, bitmap and canvas be reused instead of
            // allocated on every call.
            val result = previous ?: RenderResult()
            // Sizes are rounded up so fractional paint sizes are never cut off; a width of 100.2
            // becomes 101.
            val width = ceil(item.paintWidth.toDouble()).toInt()
            val height = ceil(item.paintHeight.toDouble()).toInt()
            val state = scene as RenderState
            val densityDpi = state.densityDpi
            val surface = result.surface
            val current = surface.bitmap

            // Reuse the existing bitmap when it is large enough, otherwise allocate a new one.
            if (width <= surface.width && height <= surface.height && current != null) {
                // Clears every pixel to transparent, because the reused bitmap still holds the
                // last item's drawing.
                current.eraseColor(0)
                surface.canvas.setBitmap(surface.bitmap)
                // Tiles made from the old contents are dropped so they cannot outlive the drawing
                // they copied.
                surface.recycleTiles()
            } else {
                // The old bitmap is released before the surface takes the new size and bitmap.
                if (surface.bitmap != null) surface.recycle()
                surface.width = width
                surface.height = height
                // bitDepth 32 selects ARGB_8888; any other value selects ARGB_4444.
                val bitmap = NativeBitmapFactory.a(width, height, if (bitDepth == 32) Bitmap.Config.ARGB_8888 else Bitmap.Config.ARGB_4444)
                surface.bitmap = bitmap
                // A density of zero or less leaves the bitmap's own density unchanged.
                if (densityDpi > 0) {
                    surface.density = densityDpi
                    bitmap.density = densityDpi
                }
                val canvas = surface.canvas
                // The canvas is created only once per surface and after that is just pointed at
                // the new bitmap.
                if (canvas == null) {
                    surface.canvas = Canvas(surface.bitmap).apply { density = densityDpi }
                } else {
                    canvas.setBitmap(surface.bitmap)
                }
            }

            // Uses rowBytes rather than width, so any row padding is counted; for example, 404 row
            // bytes × 50 rows = 20200.
            result.byteCount = result.surface.bitmap.rowBytes * result.surface.bitmap.height

            val target: Surface? = result.surface.bitmap?.let { result.surface }
            if (target != null) {
                (scene as Renderable).draw(item, target.canvas)
                if (state.sliceEnabled) {
                    val viewportWidth = state.viewportWidth
                    val viewportHeight = state.viewportHeight
                    val maxCacheWidth = state.maxCacheWidth
                    val maxCacheHeight = state.maxCacheHeight
                    // Old tiles are always discarded; if the bitmap fits within the cache limits,
                    // the surface ends up with no tiles.
                    target.recycleTiles()
                    // Split an oversized bitmap into a grid of smaller tiles.
                    if (target.width > 0 && target.height > 0 && target.bitmap != null && (target.width > maxCacheWidth || target.height > maxCacheHeight)) {
                        // A tile is never larger than either the cache limit or the viewport. Both
                        // values must be positive when slicing, or the divisions below throw
                        // ArithmeticException.
                        val tileMaxWidth: Int = minOf(maxCacheWidth, viewportWidth)
                        val tileMaxHeight: Int = minOf(maxCacheHeight, viewportHeight)
                        // This is ceiling division: a width of 2500 with a tile limit of 1080
                        // gives 2 + 1 = 3 columns. Rows follow the same rule.
                        val columns = (target.width / tileMaxWidth) + if (target.width % tileMaxWidth == 0) 0 else 1
                        val rows = (target.height / tileMaxHeight) + if (target.height % tileMaxHeight == 0) 0 else 1
                        // The size is spread evenly across the grid with integer division, so 2500
                        // over 3 columns gives tiles 833 pixels wide.
                        val tileWidth = target.width / columns
                        val tileHeight = target.height / rows
                        // The grid is indexed [row][column]; each slot is filled in the loop
                        // below.
                        val tiles = Array(rows) { arrayOfNulls<Bitmap>(columns) }
                        if (target.canvas == null) {
                            val canvas = Canvas()
                            target.canvas = canvas
                            if (target.density > 0) {
                                canvas.density = target.density
                            }
                        }
                        // Both rects are created once and reset for each tile, avoiding an
                        // allocation per tile.
                        val source = Rect()
                        val dest = Rect()

                        for (row in 0 until rows) {
                            for (column in 0 until columns) {
                                // Tiles always request ARGB_8888, whatever bitDepth chose for the
                                // main bitmap.
                                val tile = NativeBitmapFactory.a(tileWidth, tileHeight, Bitmap.Config.ARGB_8888)
                                tiles[row][column] = tile
                                if (target.density > 0) {
                                    tile.density = target.density
                                }
                                // The shared canvas is pointed at the tile, so the copy below
                                // lands in the tile and not in the main bitmap.
                                target.canvas.setBitmap(tile)
                                val left = column * tileWidth
                                val top = row * tileHeight
                                // Source rect for row 1, column 2 with 833×600 tiles is (1666,
                                // 600, 2499, 1200). The destination is the whole tile, so the copy
                                // is not scaled.
                                source.set(left, top, left + tileWidth, top + tileHeight)
                                dest.set(0, 0, tile.width, tile.height)
                                target.canvas.drawBitmap(target.bitmap, source, dest, null)
                            }
                        }
                        // Points the canvas back at the full bitmap, so later drawing through the
                        // surface does not go into the last tile.
                        target.canvas.setBitmap(target.bitmap)
                        target.tiles = tiles
                    }
                }
            }
            return result
        }
        @JvmStatic fun nullReceiver(): Task = throw NullPointerException()
        /**
         * Produces a log tag that starts with cr_: "cr_net" is returned unchanged, "cr.net"
         * becomes "cr_net" by dropping its three-character prefix, and "net" becomes "cr_net".
         */
        @JvmStatic fun String.withCrPrefix(): String {
            val prefix = "cr_"
            if (this.startsWith(prefix)) {
                return this
            }
            val startIndex = if (this.startsWith("cr.")) 3 else 0
            return prefix + this.substring(startIndex)
        }
        /**
         * Goes through the sequence built from ViewChildren(view, null) and empties the
         * ListenerHolder stored under the pooling-container tag on each element. Every element
         * must be a View, or the cast throws. A child without a holder first gets a new, empty one
         * attached, so after this call every visited child carries a holder.
         */
        @JvmStatic fun releasePoolingContainers(view: View) {
            for (child in (Sequences.build(ViewChildren(view, null)) as Traversal).iterator()) {
                val childView = child as View
                val key = R.id.pooling_container_listener_holder_tag
                val listeners = childView.getTag(key) as ListenerHolder? ?: ListenerHolder().also {
                    childView.setTag(key, it)
                }
                listeners.clear()
            }
        }
        /**
         * Decides whether two items of the same kind can be merged. Different kinds or a locked
         * first item never merge. If the second time is not later than the first, the items always
         * merge. Otherwise the gap must be under window and neither item may be frozen. Then kinds
         * 4 and 5 merge at once, while other kinds need overlapsInDirection at hitTime or at the
         * first item's end time. Example: kind 1, times 1000 and 1500, window 2000: the gap of 500
         * qualifies, so overlap decides.
         */
        @JvmStatic fun Scene.isMergeable(first: Item, second: Item, window: Long, hitTime: Long): Boolean {
            val kindA = first.kind()
            val kindC = second.kind()
            if (kindA != kindC) {
                return false
            }
            if (first.isLocked()) {
                return false
            }
            val delta = second.time() - first.time()
            if (delta <= 0) {
                return true
            }
            if (abs(delta) < window && !first.isFrozen() && !second.isFrozen()) {
                if (kindA == 5 || kindA == 4) {
                    return true
                }
                return overlapsInDirection(first, second, hitTime) ||
                        overlapsInDirection(first, second, first.time() + first.timing.duration)
            }
            return false
        }
        /**
         * Accepts 2 through 36 inclusive, the same range as Character.MIN_RADIX to MAX_RADIX. A
         * radix of 40 throws with the message "radix 40 was not in valid range 2..36", because
         * IntRange prints as 2..36.
         */
        @JvmStatic fun checkRadix(radix: Int): Int {
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
            }
            return radix
        }
        /**
         * Compiles the receiver as JavaScript without running it and discards the compiled script,
         * so the call only reports problems: a syntax error throws from compileString.
         */
        @JvmStatic fun String.precompileScript() {
            try {

                val context = Context.enter()

                // Level -1 runs Rhino in interpreted mode, which generates no JVM bytecode.
                context.setOptimizationLevel(-1);
                context.compileString(this, null, 1, null);
            } finally {
                // Every Context.enter must be paired with Context.exit on the same thread; doing
                // it in finally keeps the pair even when compilation throws.
                Context.exit();
            }
        }
        /**
         * The receiver becomes the tag through withCrPrefix. For example, "net".logError("failed
         * %s", "x", ex) logs "failed x" under cr_net with ex's stack trace. A trailing throwable
         * is also passed to String.format, which ignores surplus arguments.
         */
        @JvmStatic fun String.logError(message: String, vararg args: Any?) {
            val msg = formatIfArgs(message, *args)
            // Prefer exception for stacktrace, if present.
            val throwable = args.getThrowableArg()
            val tag = withCrPrefix()
            if (throwable != null) {
                Log.e(tag, msg, throwable)
            } else {
                Log.e(tag, msg)
            }
        }
        /**
         * True only when every bit of flag is set: 0b1011 has 0b0011 but not 0b0110. A flag of 0
         * is always reported as present.
         */
        @JvmStatic fun Int.hasFlag(flag: Int): Boolean = (this and flag) == flag
        /**
         * With ignoreCase, the characters are compared uppercased and then lowercased, because
         * some characters match only after one of the two case mappings.
         */
        @JvmStatic fun Char.charsEqual(other: Char, ignoreCase: Boolean): Boolean {
            return if (this == other) {
                true
            } else if (!ignoreCase) {
                false
            } else {
                val uc1 = this.uppercaseChar()
                val uc2 = other.uppercaseChar()
                uc1 == uc2 || uc1.lowercaseChar() == uc2.lowercaseChar()
            }
        }
        /**
         * Writes two longs, at offset and offset + 1, so result needs at least offset + 2 elements
         * or an ArrayIndexOutOfBoundsException is thrown.
         */
        @JvmStatic fun Long.spreadBitsInto(result: LongArray, offset: Int) {
            // Permutes the bits in five swap steps, then keeps the odd-position bits and the shifted even-position bits.
            val shuffled = BitMath.swapBits(
                BitMath.swapBits(
                    BitMath.swapBits(
                        BitMath.swapBits(BitMath.swapBits(this, 4294901760L, 16), 280375465148160L, 8),
                        67555025218437360L, 4
                    ),
                    868082074056920076L, 2
                ),
                2459565876494606882L, 1
            )

            result[offset] = shuffled and 0xAAAAAAAAAAAAAAAAuL.toLong()

            // Shifting left by one moves the even-position bits into odd positions before masking;
            // the top bit is shifted out.
            result[offset + 1] = (shuffled shl 1) and 0xAAAAAAAAAAAAAAAAuL.toLong()
        }
        /**
         * Splits on the literal two-character marker "/n" (slash, n), not on a newline character:
         * "a/nb" gives tLines ["a", "b"]. Text without the marker, or null or empty text, leaves
         * tLines as it was.
         */
        @JvmStatic fun Item.setTextWithLines(textStr: CharSequence?) {
            this.text = textStr

            if(!textStr.isNullOrEmpty() && textStr.toString().contains("/n")) {
                val split = this.text.toString().split("/n")
                if (split.size > 1) {
                    this.tLines = split.toTypedArray()
                }
            }
        }
        /**
         * Locale.US fixes number formatting, so "%.1f" of 1.5 is always "1.5". With no arguments
         * the pattern is returned untouched, so a message such as "100%" is not parsed as a format
         * and cannot throw.
         */
        @JvmStatic fun formatIfArgs(pattern: String, vararg args: Any?): String {
            return if (args.isNotEmpty()) {
                // Formatted string
                String.format(Locale.US, pattern, *args)
            } else {
                // No format arguments
                pattern
            }
        }
        /**
         * Maps a primitive class to its boxed Java class, for example Int::class to
         * java.lang.Integer and "void" to java.lang.Void; non-primitive classes are returned as
         * they are. The receiver must implement the internal ClassBasedDeclarationContainer, or
         * the cast throws.
         */
        @JvmStatic fun KClass<*>.toWrapperClass(): Class<*> {
            val clazz = (this as ClassBasedDeclarationContainer).jClass
            if (!clazz.isPrimitive) {
                return clazz
            }

            return when (clazz.name) {
                "int" -> Int::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "boolean" -> Boolean::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "void" -> Void::class.java
                else -> clazz
            }
        }
        /**
         * Only the last argument is checked; a throwable anywhere else is treated as an ordinary
         * format argument.
         */
        @JvmStatic fun Array<out Any?>.getThrowableArg(): Throwable? {
            if (isEmpty()) return null
            val lastArg = this[this.lastIndex]
            return if (lastArg is Throwable) lastArg else null
        }
        /**
         * Same path as logError, but at info level.
         */
        @JvmStatic fun String.logInfo(message: String, vararg args: Any?) {
            val msg = formatIfArgs(message, *args)
            // Prefer exception for stacktrace, if present.
            val throwable = args.getThrowableArg()
            val tag = withCrPrefix()
            if (throwable != null) {
                Log.i(tag, msg, throwable)
            } else {
                Log.i(tag, msg)
            }
        }
        /**
         * When the two are distinct instances, texts are equal if they are the same reference or
         * equal by equals; two null texts count as equal.
         */
        @JvmStatic fun Item.hasSameText(other: Item): Boolean {
            if (this === other) return false
            val ours = text
            val theirs = other.text
            return (ours === theirs || ours == theirs)
        }
        /**
         * Transformed values must be CharSequence or null, or the cast throws. A Char goes through
         * append(Char) without building a string, other non-text values go through toString(), and
         * CharSequence or null are appended directly, where Appendable writes null as "null".
         */
        @JvmStatic fun Appendable.appendValue(element: Any?, transform: ((Any?) -> Any?)?) {
            val sequence: CharSequence?
            if (transform != null) {
                sequence = transform(element) as CharSequence?
            } else if (element != null && element !is CharSequence) {
                if (element is Char) {
                    append(element)
                    return
                }
                sequence = element.toString()
            } else {
                sequence = element as CharSequence?
            }
            append(sequence)
        }
        /**
         * Covers both Java whitespace and Unicode space characters; the no-break space U+00A0 is a
         * space char but not Java whitespace, so it still returns true.
         */
        @JvmStatic fun Char.isSpaceOrWhitespace(): Boolean {
            return Character.isWhitespace(this) || Character.isSpaceChar(this)
        }
        /**
         * Kotlin's lazy defaults to synchronized mode, so the initializer runs at most once even
         * when threads race on first access.
         */
        @JvmStatic fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
        /**
         * Runs the receiver script in a fresh standard-object scope, then looks up the global
         * fnName and calls it with the string arguments, returning the result's toString(). fnName
         * also serves as the source name in error messages. If the global is not a Function, the
         * cast throws. For example, "function f(a){return a+'!'}".evaluateScript("f", "x") returns
         * "x!".
         */
        @JvmStatic fun String.evaluateScript(fnName: String, vararg args: String): String {
            var result = ""
            try {

                val context = Context.enter()
                context.setOptimizationLevel(-1)
                // initSafeStandardObjects builds the JavaScript built-ins without the Java package
                // bridge, so scripts cannot reach Java classes through it.
                val standardScope: ScriptableObject = context.initSafeStandardObjects()
                context.evaluateString(standardScope, this, fnName, 1, null)
                val function = standardScope.get(fnName, standardScope) as Function
                result = function.call(context, standardScope, standardScope, arrayOf<Any?>(*args)).toString()
            } finally {
                Context.exit()
            }
            return result
        }
        /**
         * Returns an immutable one-element set; null is allowed as that element.
         */
        @JvmStatic fun singletonSet(element: Any?): Set<*> = Collections.singleton(element)
        /**
         * Same path as logError, but at warning level.
         */
        @JvmStatic fun String.logWarning(message: String, vararg args: Any?) {
            val msg = formatIfArgs(message, *args)
            // Prefer exception for stacktrace, if present.
            val throwable = args.getThrowableArg()
            val tag = withCrPrefix()
            if (throwable != null) {
                Log.w(tag, msg, throwable)
            } else {
                Log.w(tag, msg)
            }
        }
        /**
         * Looks up each item's array from rectAt at the given time; if either is null the answer
         * is false. Only kinds 1 and 6 can return true, and both items must share the kind: for
         * kind 1, second's element 0 must be below first's element 2; for kind 6, second's element
         * 2 must exceed first's element 0.
         */
        @JvmStatic fun Scene.overlapsInDirection(first: Item, second: Item, time: Long): Boolean {
            val firstRect = first.rectAt(this, time)
            val secondRect = second.rectAt(this, time)
            if (firstRect != null && secondRect != null) {
                val kind = first.kind()
                if (kind == second.kind() && (if (kind == 1) secondRect[0] < firstRect[2] else kind == 6 && secondRect[2] > firstRect[0])) {
                    return true
                }
            }
            return false
        }
        /**
         * With no pending throwable, an exception from close propagates. Otherwise it is added to
         * t as a suppressed exception, and is not rethrown.
         */
        @JvmStatic fun Closeable?.closeWithSuppressed(t: Throwable?) {
            // A null receiver returns at once, leaving t untouched.
            if (this == null) {
                return
            }
            when {
                t == null -> close()

                else -> try {
                    close()
                } catch (e: Throwable) {
                    // The catch covers Throwable, so Errors raised by close are recorded on t as
                    // well, rather than thrown.
                    t.addSuppressed(e)
                }
            }
        }
    }
}
