/*
 * Maps each layout name to a fixed integer id, so code can pick a layout by constant instead of by
 * a literal number. The ids form one unbroken run, each one greater than the line above, with the
 * trailing comment giving the same value in hexadecimal.
 */
package com.ralrerel.healthpedometer;

/** Layout resource ids. */
public final class LayoutResources {

    /**
     * Being static final int values set by constants, these are inlined into any class that reads
     * them, so a changed value reaches such a class only when it is recompiled.
     */
    public static final int action_bar_text = 2130903040; /* 0x7f030000 */
    /**
     * Each id must stay distinct; two names sharing one value would load the same layout for both.
     */
    public static final int action_bar_two_line_text = 2130903041; /* 0x7f030001 */
    public static final int activity_collection_demo = 2130903042; /* 0x7f030002 */
    public static final int activity_graph = 2130903043; /* 0x7f030003 */
    public static final int activity_main = 2130903044; /* 0x7f030004 */
    public static final int activity_newprofile = 2130903045; /* 0x7f030005 */
    public static final int activity_ranking = 2130903046; /* 0x7f030006 */
    public static final int confirmdialog = 2130903047; /* 0x7f030007 */
    public static final int details_fragment_activity = 2130903048; /* 0x7f030008 */
    public static final int details_graph = 2130903049; /* 0x7f030009 */
    public static final int dialog_height_item = 2130903050; /* 0x7f03000a */
    public static final int dialog_height_select = 2130903051; /* 0x7f03000b */
    public static final int dialog_pedometer = 2130903052; /* 0x7f03000c */
    public static final int dialog_setgoal_item = 2130903053; /* 0x7f03000d */
    public static final int dialog_unit_select = 2130903054; /* 0x7f03000e */
    public static final int fragment_collection_object = 2130903055; /* 0x7f03000f */
    public static final int fragment_navigation_drawer = 2130903056; /* 0x7f030010 */
    public static final int graph_acitivity = 2130903057; /* 0x7f030011 */
    /**
     * The run is alphabetical by name and each value is one above the last, e.g. home_layout is
     * 2130903058, one above graph_acitivity.
     */
    public static final int home_layout = 2130903058; /* 0x7f030012 */
    public static final int list_popup_item = 2130903059; /* 0x7f030013 */
    public static final int list_popup_layout = 2130903060; /* 0x7f030014 */
    public static final int main = 2130903061; /* 0x7f030015 */
    public static final int main_graph = 2130903062; /* 0x7f030016 */
    public static final int pedo_list_children_item = 2130903063; /* 0x7f030017 */
    public static final int pedo_list_group_item = 2130903064; /* 0x7f030018 */
    public static final int pedometer_details_layout = 2130903065; /* 0x7f030019 */
    public static final int pedometer_details_row = 2130903066; /* 0x7f03001a */
    public static final int pedometer_profile_itemrow = 2130903067; /* 0x7f03001b */
    public static final int popup_list_item = 2130903068; /* 0x7f03001c */
    public static final int progress_layout = 2130903069; /* 0x7f03001d */
    public static final int progress_spinner = 2130903070; /* 0x7f03001e */
    public static final int progress_wheel_activity = 2130903071; /* 0x7f03001f */
    public static final int record_fragment = 2130903072; /* 0x7f030020 */
    public static final int search_edittext_layout = 2130903073; /* 0x7f030021 */
    public static final int set_goal = 2130903074; /* 0x7f030022 */
    /**
     * simple_spinner_item and simple_spinner_dropdown_item are separate ids, one apart, so each
     * names its own layout.
     */
    public static final int simple_spinner_dropdown_item = 2130903075; /* 0x7f030023 */
    public static final int simple_spinner_item = 2130903076; /* 0x7f030024 */
    public static final int step_widget = 2130903077; /* 0x7f030025 */
    public static final int tab_indicator_holo = 2130903078; /* 0x7f030026 */
    /**
     * tab_view holds the highest id in the run, 2130903079, which is 39 above action_bar_text.
     */
    public static final int tab_view = 2130903079; /* 0x7f030027 */
}
