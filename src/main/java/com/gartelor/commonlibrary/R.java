package com.gartelor.commonlibrary;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int markArray_align = 2130903044;
        public static final int markArray_align_integral = 2130903045;
        public static final int markArray_light = 2130903046;

        private array() {
        }
    }

    public static final class attr {
        public static final int rsb_gravity = 2130969722;
        public static final int rsb_indicator_arrow_size = 2130969723;
        public static final int rsb_indicator_background_color = 2130969724;
        public static final int rsb_indicator_drawable = 2130969725;
        public static final int rsb_indicator_height = 2130969726;
        public static final int rsb_indicator_margin = 2130969727;
        public static final int rsb_indicator_padding_bottom = 2130969728;
        public static final int rsb_indicator_padding_left = 2130969729;
        public static final int rsb_indicator_padding_right = 2130969730;
        public static final int rsb_indicator_padding_top = 2130969731;
        public static final int rsb_indicator_radius = 2130969732;
        public static final int rsb_indicator_show_mode = 2130969733;
        public static final int rsb_indicator_text_color = 2130969734;
        public static final int rsb_indicator_text_orientation = 2130969735;
        public static final int rsb_indicator_text_size = 2130969736;
        public static final int rsb_indicator_width = 2130969737;
        public static final int rsb_max = 2130969738;
        public static final int rsb_min = 2130969739;
        public static final int rsb_min_interval = 2130969740;
        public static final int rsb_mode = 2130969741;
        public static final int rsb_orientation = 2130969742;
        public static final int rsb_progress_color = 2130969743;
        public static final int rsb_progress_default_color = 2130969744;
        public static final int rsb_progress_drawable = 2130969745;
        public static final int rsb_progress_drawable_default = 2130969746;
        public static final int rsb_progress_height = 2130969747;
        public static final int rsb_progress_radius = 2130969748;
        public static final int rsb_step_auto_bonding = 2130969750;
        public static final int rsb_step_color = 2130969751;
        public static final int rsb_step_drawable = 2130969752;
        public static final int rsb_step_height = 2130969753;
        public static final int rsb_step_radius = 2130969756;
        public static final int rsb_step_width = 2130969757;
        public static final int rsb_steps = 2130969758;
        public static final int rsb_thumb_drawable = 2130969759;
        public static final int rsb_thumb_height = 2130969760;
        public static final int rsb_thumb_inactivated_drawable = 2130969761;
        public static final int rsb_thumb_scale_ratio = 2130969762;
        public static final int rsb_thumb_width = 2130969763;
        public static final int rsb_tick_mark_gravity = 2130969764;
        public static final int rsb_tick_mark_in_range_text_color = 2130969765;
        public static final int rsb_tick_mark_layout_gravity = 2130969766;
        public static final int rsb_tick_mark_mode = 2130969767;
        public static final int rsb_tick_mark_number = 2130969768;
        public static final int rsb_tick_mark_orientation = 2130969769;
        public static final int rsb_tick_mark_text_array = 2130969770;
        public static final int rsb_tick_mark_text_color = 2130969771;
        public static final int rsb_tick_mark_text_margin = 2130969772;
        public static final int rsb_tick_mark_text_size = 2130969773;

        private attr() {
        }
    }

    public static final class bool {
        public static final int isReleaseVersion = 2131034117;

        private bool() {
        }
    }

    public static final class color {
        public static final int base_text_color = 2131099698;
        public static final int colorAccent = 2131099760;
        public static final int colorGreen50 = 2131099761;
        public static final int colorPrimary = 2131099762;
        public static final int colorPrimaryDark = 2131099763;
        public static final int colorProgress = 2131099764;
        public static final int colorProgressDefault = 2131099765;
        public static final int dialog_bg = 2131099848;
        public static final int rsbColorSeekBar = 2131100644;
        public static final int rsbColorSeekBarDefault = 2131100645;
        public static final int rsbColorThumbBorder = 2131100646;
        public static final int rsbColorThumbDefault = 2131100647;
        public static final int rsbColorThumbPressed = 2131100648;

        private color() {
        }
    }

    public static final class drawable {
        public static final int rsb_default_thumb = 2131232049;
        public static final int shape_loading_bg = 2131232508;
        public static final int thumb_activated = 2131232872;
        public static final int thumb_default = 2131232873;
        public static final int thumb_green_alpha = 2131232874;

        private drawable() {
        }
    }

    public static final class id {
        public static final int alwaysHide = 2131361888;
        public static final int alwaysShow = 2131361889;
        public static final int alwaysShowAfterTouch = 2131361890;
        public static final int bottom = 2131361955;
        public static final int center = 2131362027;
        public static final int horizontal = 2131362499;
        public static final int id_tv_loadingmsg = 2131362510;
        public static final int left = 2131362830;
        public static final int number = 2131363049;
        public static final int other = 2131363058;
        public static final int range = 2131363123;
        public static final int right = 2131363179;
        public static final int rsbHorizontal = 2131363214;
        public static final int rsbVertical = 2131363215;
        public static final int showWhenTouch = 2131363273;
        public static final int single = 2131363276;
        public static final int top = 2131364107;
        public static final int tvZoom = 2131364203;
        public static final int vertical = 2131364714;
        public static final int wrap_content = 2131364899;

        private id() {
        }
    }

    public static final class layout {
        public static final int layout_loading = 2131558783;
        public static final int layout_range_seekview = 2131558785;
        public static final int layout_range_seekview_integral = 2131558786;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int icon_point_blue = 2131755260;
        public static final int icon_point_green = 2131755261;
        public static final int icon_point_red = 2131755262;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int debugVersionInfo = 2131952186;

        private string() {
        }
    }

    public static final class style {
        public static final int CustomDialog = 2132017447;
        public static final int CustomProgressDialog = 2132017448;

        private style() {
        }
    }

    public static final class styleable {
        public static final int RangeSeekBar_rsb_gravity = 0;
        public static final int RangeSeekBar_rsb_indicator_arrow_size = 1;
        public static final int RangeSeekBar_rsb_indicator_background_color = 2;
        public static final int RangeSeekBar_rsb_indicator_drawable = 3;
        public static final int RangeSeekBar_rsb_indicator_height = 4;
        public static final int RangeSeekBar_rsb_indicator_margin = 5;
        public static final int RangeSeekBar_rsb_indicator_padding_bottom = 6;
        public static final int RangeSeekBar_rsb_indicator_padding_left = 7;
        public static final int RangeSeekBar_rsb_indicator_padding_right = 8;
        public static final int RangeSeekBar_rsb_indicator_padding_top = 9;
        public static final int RangeSeekBar_rsb_indicator_radius = 10;
        public static final int RangeSeekBar_rsb_indicator_show_mode = 11;
        public static final int RangeSeekBar_rsb_indicator_text_color = 12;
        public static final int RangeSeekBar_rsb_indicator_text_size = 13;
        public static final int RangeSeekBar_rsb_indicator_width = 14;
        public static final int RangeSeekBar_rsb_max = 15;
        public static final int RangeSeekBar_rsb_min = 16;
        public static final int RangeSeekBar_rsb_min_interval = 17;
        public static final int RangeSeekBar_rsb_mode = 18;
        public static final int RangeSeekBar_rsb_progress_color = 19;
        public static final int RangeSeekBar_rsb_progress_default_color = 20;
        public static final int RangeSeekBar_rsb_progress_drawable = 21;
        public static final int RangeSeekBar_rsb_progress_drawable_default = 22;
        public static final int RangeSeekBar_rsb_progress_height = 23;
        public static final int RangeSeekBar_rsb_progress_radius = 24;
        public static final int RangeSeekBar_rsb_show_thumb = 25;
        public static final int RangeSeekBar_rsb_step_auto_bonding = 26;
        public static final int RangeSeekBar_rsb_step_color = 27;
        public static final int RangeSeekBar_rsb_step_drawable = 28;
        public static final int RangeSeekBar_rsb_step_height = 29;
        public static final int RangeSeekBar_rsb_step_padding_left = 30;
        public static final int RangeSeekBar_rsb_step_padding_right = 31;
        public static final int RangeSeekBar_rsb_step_radius = 32;
        public static final int RangeSeekBar_rsb_step_width = 33;
        public static final int RangeSeekBar_rsb_steps = 34;
        public static final int RangeSeekBar_rsb_thumb_drawable = 35;
        public static final int RangeSeekBar_rsb_thumb_height = 36;
        public static final int RangeSeekBar_rsb_thumb_inactivated_drawable = 37;
        public static final int RangeSeekBar_rsb_thumb_scale_ratio = 38;
        public static final int RangeSeekBar_rsb_thumb_width = 39;
        public static final int RangeSeekBar_rsb_tick_mark_gravity = 40;
        public static final int RangeSeekBar_rsb_tick_mark_in_range_text_color = 41;
        public static final int RangeSeekBar_rsb_tick_mark_layout_gravity = 42;
        public static final int RangeSeekBar_rsb_tick_mark_mode = 43;
        public static final int RangeSeekBar_rsb_tick_mark_number = 44;
        public static final int RangeSeekBar_rsb_tick_mark_text_array = 45;
        public static final int RangeSeekBar_rsb_tick_mark_text_color = 46;
        public static final int RangeSeekBar_rsb_tick_mark_text_margin = 47;
        public static final int RangeSeekBar_rsb_tick_mark_text_size = 48;
        public static final int VerticalRangeSeekBar_rsb_indicator_text_orientation = 0;
        public static final int VerticalRangeSeekBar_rsb_orientation = 1;
        public static final int VerticalRangeSeekBar_rsb_tick_mark_orientation = 2;
        public static final int[] RangeSeekBar = {R.attr.rsb_gravity, R.attr.rsb_indicator_arrow_size, R.attr.rsb_indicator_background_color, R.attr.rsb_indicator_drawable, R.attr.rsb_indicator_height, R.attr.rsb_indicator_margin, R.attr.rsb_indicator_padding_bottom, R.attr.rsb_indicator_padding_left, R.attr.rsb_indicator_padding_right, R.attr.rsb_indicator_padding_top, R.attr.rsb_indicator_radius, R.attr.rsb_indicator_show_mode, R.attr.rsb_indicator_text_color, R.attr.rsb_indicator_text_size, R.attr.rsb_indicator_width, R.attr.rsb_max, R.attr.rsb_min, R.attr.rsb_min_interval, R.attr.rsb_mode, R.attr.rsb_progress_color, R.attr.rsb_progress_default_color, R.attr.rsb_progress_drawable, R.attr.rsb_progress_drawable_default, R.attr.rsb_progress_height, R.attr.rsb_progress_radius, 2130969749, R.attr.rsb_step_auto_bonding, R.attr.rsb_step_color, R.attr.rsb_step_drawable, R.attr.rsb_step_height, 2130969754, 2130969755, R.attr.rsb_step_radius, R.attr.rsb_step_width, R.attr.rsb_steps, R.attr.rsb_thumb_drawable, R.attr.rsb_thumb_height, R.attr.rsb_thumb_inactivated_drawable, R.attr.rsb_thumb_scale_ratio, R.attr.rsb_thumb_width, R.attr.rsb_tick_mark_gravity, R.attr.rsb_tick_mark_in_range_text_color, R.attr.rsb_tick_mark_layout_gravity, R.attr.rsb_tick_mark_mode, R.attr.rsb_tick_mark_number, R.attr.rsb_tick_mark_text_array, R.attr.rsb_tick_mark_text_color, R.attr.rsb_tick_mark_text_margin, R.attr.rsb_tick_mark_text_size};
        public static final int[] VerticalRangeSeekBar = {R.attr.rsb_indicator_text_orientation, R.attr.rsb_orientation, R.attr.rsb_tick_mark_orientation};

        private styleable() {
        }
    }
}
