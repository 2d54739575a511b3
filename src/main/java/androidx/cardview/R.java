package androidx.cardview;

public final class R {

    private R() {}

    public static final class attr {

        public static final int cardBackgroundColor = 0x7f040141;
        public static final int cardCornerRadius = 0x7f040142;
        public static final int cardElevation = 0x7f040143;
        public static final int cardMaxElevation = 0x7f040145;
        public static final int cardPreventCornerOverlap = 0x7f040146;
        public static final int cardUseCompatPadding = 0x7f040147;
        public static final int cardViewStyle = 0x7f040148;
        public static final int contentPadding = 0x7f0401d6;
        public static final int contentPaddingBottom = 0x7f0401d7;
        public static final int contentPaddingLeft = 0x7f0401d9;
        public static final int contentPaddingRight = 0x7f0401da;
        public static final int contentPaddingTop = 0x7f0401dc;

        private attr() {
        }
    }

    public static final class color {

        private color() {}

        public static final int cardview_dark_background = 0x7f0600a7;
        public static final int cardview_light_background = 0x7f0600a8;
        public static final int cardview_shadow_end_color = 0x7f0600a9;
        public static final int cardview_shadow_start_color = 0x7f0600aa;
    }

    public static final class dimen {

        private dimen() {}

        public static final int cardview_compat_inset_shadow = 0x7f070068;

        /** Default dimensions for CardView. */
        public static final int cardview_default_elevation = 0x7f070069;
        public static final int cardview_default_radius = 0x7f07006a;
    }

    public static final class style {

        private style() {}

        public static final int Base_CardView = 0x7f110035;

        public static final int CardView = 0x7f110115;
        public static final int CardView_Dark = 0x7f110116;
        public static final int CardView_Light = 0x7f110117;
    }

    public static final class styleable {

        private styleable() {}

        public static final int[] CardView = {0x0101013f, 0x01010140, 0x7f040141, 0x7f040142, 0x7f040143, 0x7f040145, 0x7f040146, 0x7f040147, 0x7f0401d6, 0x7f0401d7, 0x7f0401d9, 0x7f0401da, 0x7f0401dc};

        /** <p>This symbol is the offset where the {@link android.R.attr#minWidth}
         attribute's value can be found in the {@link #CardView} array.

         @attr name android:minWidth
         */
        public static final int CardView_android_minWidth = 0x00000000;

        /** <p>This symbol is the offset where the {@link android.R.attr#minHeight}
         attribute's value can be found in the {@link #CardView} array.

         @attr name android:minHeight
         */
        public static final int CardView_android_minHeight = 0x00000001;

        /** <p>This symbol is the offset where the {@link attr#cardBackgroundColor}
         attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_cardBackgroundColor = 0x00000002;

        /** <p>This symbol is the offset where the {@link attr#cardCornerRadius}
         attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_cardCornerRadius = 0x00000003;

        /** <p>This symbol is the offset where the {@link attr#cardElevation}
         attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_cardElevation = 0x00000004;

        /** <p>This symbol is the offset where the {@link attr#cardMaxElevation}
         attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_cardMaxElevation = 0x00000005;

        /** <p>This symbol is the offset where the {@link attr#cardPreventCornerOverlap}
         attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_cardPreventCornerOverlap = 0x00000006;

        /** <p>This symbol is the offset where the {@link attr#cardUseCompatPadding}
         attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_cardUseCompatPadding = 0x00000007;

        public static final int CardView_contentPadding = 0x00000008;

        /** <p>This symbol is the offset where the {@link attr#contentPaddingBottom}
         attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_contentPaddingBottom = 0x00000009;

        /** <p>This symbol is the offset where the {@link attr#contentPaddingLeft}
         attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_contentPaddingLeft = 0x0000000a;

        /** <p>This symbol is the offset where the {@link attr#contentPaddingRight}
         attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_contentPaddingRight = 0x0000000b;

        /** <p>This symbol is the offset where the {@link attr#contentPaddingTop}
         attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_contentPaddingTop = 0x0000000c;
    }
}
