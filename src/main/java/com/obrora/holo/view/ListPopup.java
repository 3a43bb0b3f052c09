/*
 * Builds a popup window with an optional title row and a list of labels with optional icons, and
 * shows it at one of five placements around an anchor view. Each constructor stores the labels,
 * icons and style, resets placement and title state, then builds the view tree, so the setters
 * later act on a popup that already exists. PopupItemAdapter reads iconIds and style from this
 * object each time it draws a row. The width is the widest measured row plus EXTRA_WIDTH, and at
 * least minWidth, except for centered popups.
 */
package com.obrora.holo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obrora.holo.DimenRes;
import com.obrora.holo.DrawableRes;
import com.obrora.holo.IdRes;
import com.obrora.holo.LayoutRes;

public class ListPopup extends PopupWindow {
    /**
     * Placements read by show and setPosition. resetState makes POSITION_ANCHOR_BELOW the default,
     * and show does nothing for any value outside these five.
     */
    public static final int POSITION_CENTER = 0;
    public static final int POSITION_ANCHOR_BELOW = 1;
    public static final int POSITION_BOTTOM = 2;
    public static final int POSITION_TOP_RIGHT = 3;
    public static final int POSITION_BOTTOM_LEFT = 4;
    /**
     * STYLE_BRIGHT selects the bright backgrounds and black row text; any other value gets
     * list_popup_bg_holo and white text.
     */
    public static final int STYLE_BRIGHT = 0;
    public static final int STYLE_DARK = 1;
    public static final int MAX_TEXT_SIZE = 22;
    public static final int MIN_TEXT_SIZE = 18;
    public static final int EXTRA_WIDTH = 150;
    Context context;
    View anchorView;
    /**
     * Read by PopupItemAdapter. A null or empty array hides the row icons; otherwise it is indexed
     * by row position, so it needs an entry for each label.
     */
    int[] iconIds;
    private String[] labels;
    private LinearLayout panelView;
    private LinearLayout titleContainer;
    private ImageView titleIconView;
    private TextView titleTextView;
    private int position;
    /**
     * Floor for the measured width; it stays zero unless the six-argument constructor sets it.
     */
    private int minWidth;
    OnPopupItemClickListener itemClickListener;
    private int titleIconRes;
    private String title;
    int style;

    public ListPopup(Context context, int[] labelIds, int[] iconIds, View anchorView, int style) {
        this.context = context;
        this.anchorView = anchorView;
        this.iconIds = iconIds;
        // Resolves each string resource id in order, so labels matches labelIds in length and
        // position.
        this.labels = new String[labelIds.length];

        for(int i = 0; i < labelIds.length; ++i) {
            this.labels[i] = this.context.getString(labelIds[i]);
        }

        this.style = style;
        this.resetState();
        this.buildView();
    }

    public ListPopup(Context context, String[] labels, int[] iconIds, View anchorView, int style) {
        this.context = context;
        this.labels = labels;
        this.iconIds = iconIds;
        this.anchorView = anchorView;
        this.style = style;
        this.resetState();
        this.buildView();
    }

    public ListPopup(Context context, String[] labels, int[] iconIds, View anchorView, int style, int minWidth) {
        this.context = context;
        this.labels = labels;
        this.iconIds = iconIds;
        this.anchorView = anchorView;
        this.style = style;
        this.minWidth = minWidth;
        this.resetState();
        this.buildView();
    }

    private void resetState() {
        this.position = POSITION_ANCHOR_BELOW;
        this.titleIconRes = -1;
        this.title = null;
    }

    /**
     * Inflates list_popup_layout and keeps references to the panel and title views. Wires the list
     * to PopupItemAdapter and PopupItemClickHandler, sizes the window with measureWidth and
     * installs PopupKeyHandler.
     */
    private void buildView() {
        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(LayoutRes.list_popup_layout, null);
        this.panelView = (LinearLayout)popupView.findViewById(IdRes.panel_layout);
        if(this.style == STYLE_BRIGHT) {
            this.panelView.setBackgroundResource(DrawableRes.popup_bottom_bright);
        } else {
            this.panelView.setBackgroundResource(DrawableRes.list_popup_bg_holo);
        }

        this.titleContainer = (LinearLayout)popupView.findViewById(IdRes.topPanel);
        this.titleIconView = (ImageView)popupView.findViewById(IdRes.title_icon);
        this.titleTextView = (TextView)popupView.findViewById(IdRes.title_text);
        ListView listView = (ListView)popupView.findViewById(IdRes.listview);
        listView.setDivider(this.context.getResources().getDrawable(DrawableRes.spinner_divider));
        listView.setSelector(DrawableRes.list_selector_holo_light);
        listView.setAdapter(new PopupItemAdapter(this, this.labels));
        listView.setOnItemClickListener(new PopupItemClickHandler(this));
        this.setFocusable(true);
        this.setWidth(this.measureWidth());
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable(this.context.getResources(), (Bitmap)null));
        this.setContentView(popupView);
        // Being focusable in touch mode lets the content view receive key events, so
        // PopupKeyHandler sees the Menu key.
        this.getContentView().setFocusableInTouchMode(true);
        this.getContentView().setOnKeyListener(new PopupKeyHandler(this));
    }

    /**
     * One inflated row is reused to measure every label. Example: with minWidth 0, rows of 200 and
     * 260 pixels give 350 and 410, so 410 is returned.
     */
    private int measureWidth() {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupItem = inflater.inflate(LayoutRes.list_popup_item, null);
        ImageView icon = (ImageView)popupItem.findViewById(IdRes.list_icon);
        TextView text = (TextView)popupItem.findViewById(IdRes.list_title);
        int width = minWidth;
        for(int i = 0; i < labels.length; ++i) {
            text.setText(labels[i]);
            if(iconIds != null && iconIds.length > 0) {
                icon.setImageResource(iconIds[i]);
            }

            // A zero spec is MeasureSpec.UNSPECIFIED, so the row reports its natural content
            // width.
            popupItem.measure(0, 0);
            int currentWidth = EXTRA_WIDTH + popupItem.getMeasuredWidth();
            if(currentWidth > width) {
                width = currentWidth;
            }
        }

        return width;
    }

    final void dismissPopup() {
        this.dismiss();
    }

    private void updateTitle() {
        // When neither is set, the title row is hidden. A title with no icon hides just the icon.
        // An icon with no title shows the icon with empty text.
        if(this.titleIconRes == -1 && this.title == null) {
            this.titleContainer.setVisibility(View.GONE);
        } else {
            if(this.titleIconRes >= 0) {
                this.titleIconView.setImageResource(this.titleIconRes);
            } else {
                this.titleIconView.setVisibility(View.GONE);
            }

            this.titleTextView.setText(this.title);
            this.titleContainer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only the centered placement calls updateTitle. The anchor-below placement always hides the
     * title row, and the other placements leave its visibility unchanged.
     */
    public void show() {
        if(position == POSITION_ANCHOR_BELOW) {
            this.titleContainer.setVisibility(View.GONE);
            this.showAsDropDown(this.anchorView, -25, 0);
        } else if(position == POSITION_CENTER) {
            this.updateTitle();
            // Replaces the measured width with list_popup_width, and the window keeps that width
            // for later shows.
            this.setWidth((int)this.context.getResources().getDimension(DimenRes.list_popup_width));
            this.showAtLocation(this.anchorView, Gravity.CENTER, 0, 0);
        } else if(position == POSITION_BOTTOM) {
            this.showAtLocation(this.anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if(position == POSITION_TOP_RIGHT) {
            int offset = (int)this.context.getResources().getDimension(DimenRes.list_popup_margin);
            this.showAtLocation(this.anchorView, Gravity.TOP | Gravity.RIGHT, 0, offset);
        } else if(position == POSITION_BOTTOM_LEFT) {
            this.showAtLocation(this.anchorView, Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * Stores the placement for the next show and picks the matching panel background. In the
     * bright style, POSITION_CENTER uses popup_full_bright, POSITION_BOTTOM uses popup_top_bright
     * and the rest use popup_bottom_bright. The dark style uses list_popup_bg_holo for every
     * placement.
     */
    public void setPosition(int position) {
        this.position = position;
        if(this.position == POSITION_ANCHOR_BELOW) {
            if(this.style == STYLE_BRIGHT) {
                this.panelView.setBackgroundResource(DrawableRes.popup_bottom_bright);
            } else {
                this.panelView.setBackgroundResource(DrawableRes.list_popup_bg_holo);
            }
        } else if(this.position == POSITION_CENTER) {
            if(this.style == STYLE_BRIGHT) {
                this.panelView.setBackgroundResource(DrawableRes.popup_full_bright);
            } else {
                this.panelView.setBackgroundResource(DrawableRes.list_popup_bg_holo);
            }
        } else if(this.position == POSITION_BOTTOM) {
            if(this.style == STYLE_BRIGHT) {
                this.panelView.setBackgroundResource(DrawableRes.popup_top_bright);
            } else {
                this.panelView.setBackgroundResource(DrawableRes.list_popup_bg_holo);
            }
        } else if(this.position == POSITION_TOP_RIGHT) {
            if(this.style == STYLE_BRIGHT) {
                this.panelView.setBackgroundResource(DrawableRes.popup_bottom_bright);
            } else {
                this.panelView.setBackgroundResource(DrawableRes.list_popup_bg_holo);
            }
        } else if(this.position == POSITION_BOTTOM_LEFT) {
            if(this.style == STYLE_BRIGHT) {
                this.panelView.setBackgroundResource(DrawableRes.popup_bottom_bright);
            } else {
                this.panelView.setBackgroundResource(DrawableRes.list_popup_bg_holo);
            }
        }

    }

    /**
     * PopupItemClickHandler calls this listener without a null check, so set it before any row can
     * be tapped.
     */
    public void setItemClickListener(OnPopupItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Stores the title and picks the largest size from 22 down to 18 at which the title measures
     * narrower than measureWidth's result. Example: with a width of 400, text measuring 420 at 22
     * and 380 at 21 gives 21; if no size fits, 18 is kept. The title is shown only when a centered
     * show calls updateTitle.
     */
    public void setTitle(String title) {
        this.title = title;
        int width = measureWidth();

        for(int size = MAX_TEXT_SIZE; size >= MIN_TEXT_SIZE; --size) {
            this.titleTextView.setTextSize(size);
            int textWidth = (int)this.titleTextView.getPaint().measureText(title);
            if(textWidth < width) {
                break;
            }
        }

    }

    /**
     * Rows drawn afterwards read the new array; the window width is not measured again.
     */
    public void setIcons(int[] icons) {
        this.iconIds = icons;
    }

    /**
     * In updateTitle, any negative value hides the title icon, and -1 also counts as unset.
     */
    public void setTitleIcon(int iconRes) {
        this.titleIconRes = iconRes;
    }
}
