/*
 * Read-only data with no methods: each public static array is a literal list of int ids named
 * after the component it serves, and nothing here fills or checks them at runtime. Many tables
 * reuse the same ids, so editing one table never changes another; a shared id has to be added or
 * removed in each table on its own.
 */
package app.theme;

/**
 * These are tables of int ids, and every array is sorted in ascending order. Many values appear in
 * several arrays: 2130969621 and 2130969629 are in bottomSheetBehaviorLayoutAttrs, chipAttrs,
 * materialButtonAttrs, materialShapeAttrs, sideSheetBehaviorLayoutAttrs, snackbarLayoutAttrs and
 * textInputLayoutAttrs.
 */
public abstract class MaterialStyleableIds {
  /**
   * Holds 24 ids, and its first five, 16843039 through 2130968692, are also the first five of
   * sideSheetBehaviorLayoutAttrs. The run from 2130968692 to 2130968701 skips 2130968697, which is
   * the single id of scrollingViewBehaviorLayoutAttrs.
   */
  public static final int[] bottomSheetBehaviorLayoutAttrs = {
      16843039, 16843040, 16843840, 2130968665, 2130968692, 2130968693, 2130968694,
      2130968695, 2130968696, 2130968698, 2130968699, 2130968700, 2130968701, 2130969165, 2130969357, 2130969358,
      2130969359, 2130969514, 2130969516, 2130969517, 2130969521, 2130969621, 2130969629, 2130969634
  };

  /**
   * carouselAttrs, radialViewGroupAttrs, scrollingViewBehaviorLayoutAttrs and
   * textInputEditTextAttrs each hold a single id.
   */
  public static final int[] carouselAttrs = {
      2130968748
  };

  /**
   * Holds 42 ids; it shares 16843237 and 2130969594 with materialButtonAttrs, and 16842901 and
   * 16842904 with textAppearanceAttrs.
   */
  public static final int[] chipAttrs = {
      16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968803,
      2130968804, 2130968808, 2130968809, 2130968812, 2130968813, 2130968814, 2130968816, 2130968817, 2130968818,
      2130968819, 2130968820, 2130968821, 2130968822, 2130968827, 2130968828, 2130968829, 2130968831, 2130968841,
      2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130969059, 2130969177, 2130969193,
      2130969198, 2130969594, 2130969621, 2130969629, 2130969640, 2130969808, 2130969818
  };

  /**
   * Its two ids bracket 2130968838, which opens clockHandViewAttrs.
   */
  public static final int[] clockFaceViewAttrs = {
      2130968837, 2130968840
  };

  /**
   * Its middle id, 2130969388, is the single entry of radialViewGroupAttrs.
   */
  public static final int[] clockHandViewAttrs = {
      2130968838, 2130969388, 2130969620
  };

  /**
   * floatingActionButtonBehaviorLayoutAttrs holds only the first entry of
   * extendedFloatingActionButtonBehaviorLayoutAttrs.
   */
  public static final int[] extendedFloatingActionButtonBehaviorLayoutAttrs = {
      2130968690, 2130968691
  };

  public static final int[] floatingActionButtonBehaviorLayoutAttrs = {
      2130968690
  };

  public static final int[] foregroundLinearLayoutAttrs = {
      16843017, 16843264, 2130969159
  };

  /**
   * Holds seven ids, and the last four run consecutively from 2130969660 to 2130969663.
   */
  public static final int[] materialAutoCompleteTextViewAttrs = {
      16843296, 16843916, 2130969030, 2130969660, 2130969661, 2130969662, 2130969663
  };

  /**
   * Holds 22 ids. 16843191 to 16843194 also open materialCalendarItemAttrs, and 2130968665,
   * 2130968666 and 2130969040 also appear in snackbarLayoutAttrs.
   */
  public static final int[] materialButtonAttrs = {
      16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665, 2130968666,
      2130968955, 2130969040, 2130969192, 2130969194, 2130969195, 2130969196, 2130969199, 2130969200, 2130969594,
      2130969621, 2130969629, 2130969704, 2130969705, 2130969864
  };

  /**
   * Its first id, 16842766, is also the first of textInputLayoutAttrs.
   */
  public static final int[] materialButtonToggleGroupAttrs = {
      16842766, 2130968801, 2130969619, 2130969667
  };

  /**
   * The 2130968665 here is shared with bottomSheetBehaviorLayoutAttrs, materialButtonAttrs,
   * sideSheetBehaviorLayoutAttrs and snackbarLayoutAttrs.
   */
  public static final int[] materialCalendarAttrs = {
      16843277, 2130968665, 2130968981, 2130968982, 2130968983, 2130968984, 2130969498,
      2130969577, 2130969934, 2130969935, 2130969936
  };

  public static final int[] materialCalendarItemAttrs = {
      16843191, 16843192, 16843193, 16843194, 2130969224, 2130969236, 2130969237,
      2130969244, 2130969245, 2130969250
  };

  public static final int[] materialCheckBoxAttrs = {
      16843015, 2130968728, 2130968730, 2130968732, 2130968733, 2130968738, 2130968794,
      2130968810, 2130969062, 2130969069, 2130969905
  };

  /**
   * Both entries of materialRadioButtonAttrs also appear in materialCheckBoxAttrs, and in the same
   * order.
   */
  public static final int[] materialRadioButtonAttrs = {
      2130968738, 2130969905
  };

  /**
   * materialShapeAttrs holds exactly the pair that closes off bottomSheetBehaviorLayoutAttrs and
   * sideSheetBehaviorLayoutAttrs.
   */
  public static final int[] materialShapeAttrs = {
      2130969621, 2130969629
  };

  public static final int[] materialTextAppearanceAttrs = {
      16843958, 16844159, 2130969334
  };

  /**
   * materialTextViewAttrs differs from materialTextAppearanceAttrs only in its first entry; both end
   * with 16844159 and 2130969334.
   */
  public static final int[] materialTextViewAttrs = {
      16842804, 16844159, 2130969334
  };

  public static final int[] materialToolbarAttrs = {
      2130969353, 2130969355, 2130969491, 2130969713, 2130969850
  };

  public static final int[] radialViewGroupAttrs = {
      2130969388
  };

  public static final int[] scrollingViewBehaviorLayoutAttrs = {
      2130968697
  };

  /**
   * Holds ten ids in the run from 2130968950 to 2130968960 with 2130968955 left out; that id
   * appears in materialButtonAttrs.
   */
  public static final int[] shapeAppearanceAttrs = {
      2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968956, 2130968957,
      2130968958, 2130968959, 2130968960
  };

  /**
   * Holds eight ids, and only 2130968949 is absent from bottomSheetBehaviorLayoutAttrs.
   */
  public static final int[] sideSheetBehaviorLayoutAttrs = {
      16843039, 16843040, 16843840, 2130968665, 2130968692, 2130968949, 2130969621,
      2130969629
  };

  /**
   * Holds ten ids, of which 16843039 is also in bottomSheetBehaviorLayoutAttrs, chipAttrs,
   * sideSheetBehaviorLayoutAttrs and textInputLayoutAttrs.
   */
  public static final int[] snackbarLayoutAttrs = {
      16843039, 2130968610, 2130968635, 2130968662, 2130968665, 2130968666, 2130969040,
      2130969408, 2130969621, 2130969629
  };

  /**
   * Holds 16 ids; 16842906 is shared with textInputLayoutAttrs.
   */
  public static final int[] textAppearanceAttrs = {
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
      16843107, 16843108, 16843692, 16844165, 2130969146, 2130969155, 2130969768, 2130969817
  };

  /**
   * 2130969812 lies between the last two ids of chipAttrs, 2130969808 and 2130969818.
   */
  public static final int[] textInputEditTextAttrs = {
      2130969812
  };

  /**
   * textInputLayoutAttrs is the largest table. Keep it ascending when editing, like the others.
   */
  public static final int[] textInputLayoutAttrs = {
      16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968710,
      2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719,
      2130968720, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968969, 2130968970,
      2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969063,
      2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969070, 2130969071, 2130969074, 2130969172,
      2130969173, 2130969174, 2130969175, 2130969183, 2130969184, 2130969185, 2130969186, 2130969525, 2130969526,
      2130969527, 2130969528, 2130969529, 2130969541, 2130969542, 2130969543, 2130969564, 2130969565, 2130969566,
      2130969621, 2130969629, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691,
      2130969719, 2130969720, 2130969721
  };

  /**
   * 2130969057 and 2130969058 fall in the gap textInputLayoutAttrs leaves between 2130969056 and
   * 2130969063, and 16842804 is shared with chipAttrs and materialTextViewAttrs.
   */
  public static final int[] themeEnforcementAttrs = {
      16842804, 2130969057, 2130969058
  };
}
