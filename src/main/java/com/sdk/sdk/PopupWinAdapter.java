/*
 * Shows saved account names as rows, each with a delete icon. getView builds or reuses a Popup
 * row, fills its text from the list and wires the icon to remove that entry. Removal changes the
 * same list object that was passed to the constructor, and notifyDataSetChanged then redraws the
 * rows. When the last entry is removed, the adapter clears the account and password fields on the
 * given LoginLayout.
 */
package com.sdk.sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.ui.LoginLayout;
import com.sdk.utils.BitmapCache;
import com.sdk.utils.DimensionUtil;

import java.util.List;

/**
 * 账号记录
 */
public class PopupWinAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied, so deletions made here also change the caller's list.
     */
    private List<String> list;
    /**
     * Points only to the row bound most recently in getView; it is not used to find which row was
     * clicked.
     */
    private Popup popup;
    private LoginLayout loginLayout;

    public PopupWinAdapter(List<String> list, Context context, LoginLayout loginLayout) {
        this.list = list;
        this.context = context;
        this.loginLayout = loginLayout;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an entry's id shifts after an earlier entry is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled views are assumed to be Popup rows created here; the cast below depends on
        // that.
        if (convertView == null) {
            convertView = new Popup(context);
        }

        popup = (Popup) convertView;
        popup.txtaccount.setText(list.get(position));
        Log.e("====222=", list.get(position));
        // The listener is replaced on every bind, so a recycled row deletes the entry for its
        // current position.
        popup.delimg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String txt = list.get(position);
                // Removal is by value, so with duplicate names the first equal entry is removed,
                // which may be an earlier row than the one tapped.
                list.remove(txt);
                if (list.size() < 1) {
                    loginLayout.setEditAccount("");
                    loginLayout.setEditPwd("");
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class Popup extends LinearLayout {
        TextView txtaccount;
        ImageView delimg;

        public Popup(Context context) {
            super(context);
            init(context);
        }

        public void init(Context context) {
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.HORIZONTAL);

            txtaccount = new TextView(context);
            txtaccount.setTextSize(16);
            txtaccount.setTextColor(Color.BLACK);

            LinearLayout.LayoutParams account_param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            account_param.leftMargin = DimensionUtil.dip2px(context, 5);
            account_param.topMargin = DimensionUtil.dip2px(context, 5);
            account_param.bottomMargin = DimensionUtil.dip2px(context, 5);
            // Weight 1 lets the name take the width left over after the wrap-content delete icon.
            account_param.weight = 1.0f;
            content.addView(txtaccount, account_param);

            delimg = new ImageView(context);

            LinearLayout.LayoutParams img_param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            img_param.leftMargin = DimensionUtil.dip2px(context, 5);
            img_param.topMargin = DimensionUtil.dip2px(context, 5);
            img_param.bottomMargin = DimensionUtil.dip2px(context, 5);
            delimg.setImageDrawable(BitmapCache.getInstance().getdraw(context, "img_delete"));
            content.addView(delimg, img_param);

            this.setGravity(Gravity.CENTER_VERTICAL);
            this.setBackgroundDrawable(BitmapCache.getInstance().getDrawableColor(0xffadadad, 0xfff6f6f6));
            this.addView(content, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }

}
