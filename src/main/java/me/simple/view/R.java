package me.simple.view;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int ngv_extra_strategy = 2130969694;
        public static int ngv_four_strategy = 2130969695;
        public static int ngv_itemGap = 2130969696;
        public static int ngv_maxCount = 2130969697;
        public static int ngv_single_strategy = 2130969698;
        public static int ngv_spanCount = 2130969699;
        public static int ngv_three_strategy = 2130969700;
        public static int ngv_two_strategy = 2130969701;

        private attr() {
        }
    }

    public static final class drawable {
        public static int ngv_sp_extra = 2131231521;

        private drawable() {
        }
    }

    public static final class id {
        public static int bili = 2131361938;
        public static int custom = 2131362138;
        public static int fill = 2131362291;
        public static int hide = 2131362347;
        public static int imageView = 2131362364;
        public static int show = 2131362902;
        public static int tvExtra = 2131363052;
        public static int tvItem = 2131363053;
        public static int usual = 2131363392;

        private id() {
        }
    }

    public static final class layout {
        public static int ngv_item_extra = 2131558788;
        public static int ngv_item_image = 2131558789;
        public static int ngv_item_in_edit_mode = 2131558790;
        public static int ngv_item_single = 2131558791;

        private layout() {
        }
    }

    public static final class styleable {
        public static int[] NineGridView = new int[]{2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701};
        public static int NineGridView_ngv_extra_strategy = 0;
        public static int NineGridView_ngv_four_strategy = 1;
        public static int NineGridView_ngv_itemGap = 2;
        public static int NineGridView_ngv_maxCount = 3;
        public static int NineGridView_ngv_single_strategy = 4;
        public static int NineGridView_ngv_spanCount = 5;
        public static int NineGridView_ngv_three_strategy = 6;
        public static int NineGridView_ngv_two_strategy = 7;

        private styleable() {
        }
    }
}
