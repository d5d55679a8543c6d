package androidx.core;

/**
 * Resource map for the exported styleable, attr and id values.
 */
public final class R {
    public static final class attr {
        public static final int font = 2130837622;
        public static final int fontProviderAuthority = 2130837624;
        public static final int fontProviderCerts = 2130837625;
        public static final int fontProviderFetchStrategy = 2130837626;
        public static final int fontProviderFetchTimeout = 2130837627;
        public static final int fontProviderPackage = 2130837628;
        public static final int fontProviderQuery = 2130837629;
        public static final int fontStyle = 2130837630;
        public static final int fontWeight = 2130837632;
        public static final int ttcIndex = 2130837769;
        public static final int alpha = 2130837543;
        public static final int fontVariationSettings = 2130837631;
    }

    public static final class styleable {
        public static final int[] ColorStateListItem;
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int[] FontFamily;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] GradientColor;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int[] GradientColorItem;
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        static
        {
            ColorStateListItem = new int[] {
                    /* 0 */ 16843173,       // 0x10101a5
                    /* 1 */ 16843551,       // 0x101031f
                    /* 2 */ 2130837543,     // 0x7f020027
            };
            FontFamily = new int[] {
                    /* 0 */ 2130837624,     // 0x7f020078
                    /* 1 */ 2130837625,     // 0x7f020079
                    /* 2 */ 2130837626,     // 0x7f02007a
                    /* 3 */ 2130837627,     // 0x7f02007b
                    /* 4 */ 2130837628,     // 0x7f02007c
                    /* 5 */ 2130837629,     // 0x7f02007d
            };
            FontFamilyFont = new int[] {
                    /* 0 */ 16844082,       // 0x1010532
                    /* 1 */ 16844083,       // 0x1010533
                    /* 2 */ 16844095,       // 0x101053f
                    /* 3 */ 16844143,       // 0x101056f
                    /* 4 */ 16844144,       // 0x1010570
                    /* 5 */ 2130837622,     // 0x7f020076
                    /* 6 */ 2130837630,     // 0x7f02007e
                    /* 7 */ 2130837631,     // 0x7f02007f
                    /* 8 */ 2130837632,     // 0x7f020080
                    /* 9 */ 2130837769,     // 0x7f020109
            };
            GradientColor = new int[] {
                    /* 0 */ 16843165,       // 0x101019d
                    /* 1 */ 16843166,       // 0x101019e
                    /* 2 */ 16843169,       // 0x10101a1
                    /* 3 */ 16843170,       // 0x10101a2
                    /* 4 */ 16843171,       // 0x10101a3
                    /* 5 */ 16843172,       // 0x10101a4
                    /* 6 */ 16843265,       // 0x1010201
                    /* 7 */ 16843275,       // 0x101020b
                    /* 8 */ 16844048,       // 0x1010510
                    /* 9 */ 16844049,       // 0x1010511
                    /* 10 */ 16844050,      // 0x1010512
                    /* 11 */ 16844051,      // 0x1010513
            };
            GradientColorItem = new int[] {
                    /* 0 */ 16843173,       // 0x10101a5
                    /* 1 */ 16844052,       // 0x1010514
            };
        }
    }

    public static final class id {
        public static final int action_container = 2131165199;
        public static final int action_divider = 2131165201;
        public static final int action_image = 2131165202;
        public static final int action_text = 2131165208;
        public static final int actions = 2131165209;
        public static final int async = 2131165223;
        public static final int blocking = 2131165230;
        public static final int chronometer = 2131165241;
        public static final int forever = 2131165263;
        public static final int icon = 2131165269;
        public static final int icon_group = 2131165270;
        public static final int info = 2131165274;
        public static final int italic = 2131165275;
        public static final int line1 = 2131165278;
        public static final int line3 = 2131165279;
        public static final int normal = 2131165290;
        public static final int notification_background = 2131165291;
        public static final int notification_main_column = 2131165292;
        public static final int notification_main_column_container = 2131165293;
        public static final int right_icon = 2131165300;
        public static final int right_side = 2131165301;
        public static final int tag_transition_group = 2131165334;
        public static final int tag_unhandled_key_event_manager = 2131165335;
        public static final int tag_unhandled_key_listeners = 2131165336;
        public static final int text = 2131165338;
        public static final int text2 = 2131165339;
        public static final int time = 2131165342;
        public static final int title = 2131165344;
    }
}
