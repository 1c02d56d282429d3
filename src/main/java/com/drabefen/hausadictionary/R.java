package com.drabefen.hausadictionary;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int email=0x7f020000;
        public static final int favorit=0x7f020001;
        public static final int favorite=0x7f020002;
        public static final int home=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int item=0x7f020005;
        public static final int meaning=0x7f020006;
        public static final int msg=0x7f020007;
        public static final int shape=0x7f020008;
        public static final int speaker=0x7f020009;
        public static final int splash=0x7f02000a;
    }
    public static final class id {
        public static final int btnClear=0x7f050002;
        public static final int btnDelete=0x7f050008;
        public static final int btnFavorite=0x7f050014;
        public static final int btnShowHome=0x7f05000b;
        public static final int btnSingleHome=0x7f050019;
        public static final int btnSingleSave=0x7f05001a;
        public static final int cost_label=0x7f050018;
        public static final int etmainList=0x7f05000f;
        public static final int etmianList=0x7f050012;
        public static final int favItem=0x7f050000;
        public static final int favList=0x7f050001;
        public static final int favShow=0x7f050004;
        public static final int imgDesFav=0x7f05000a;
        public static final int imgDesSingle=0x7f050017;
        public static final int imgMailFav=0x7f050009;
        public static final int imgMailSingle=0x7f05001c;
        public static final int imgMsgFav=0x7f050006;
        public static final int imgMsgSingle=0x7f05001b;
        public static final int listView2=0x7f050011;
        public static final int lvFavList=0x7f050003;
        public static final int main=0x7f05000e;
        public static final int mian=0x7f050010;
        public static final int name_label=0x7f050016;
        public static final int selectOne=0x7f050013;
        public static final int singleList=0x7f050015;
        public static final int textView4=0x7f05000c;
        public static final int textView6=0x7f05000d;
        public static final int tvMeanShow=0x7f050007;
        public static final int tvWordShow=0x7f050005;
    }
    public static final class layout {
        public static final int fav_items=0x7f030000;
        public static final int fav_list=0x7f030001;
        public static final int fav_show=0x7f030002;
        public static final int listitem=0x7f030003;
        public static final int listview_item=0x7f030004;
        public static final int main=0x7f030005;
        public static final int mian=0x7f030006;
        public static final int select_one=0x7f030007;
        public static final int single_list_item=0x7f030008;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
}
