/*
 * Shows a centered popup with a title, a subtitle and two mutually exclusive options, and on
 * confirm reports the chosen option number to a listener. Tapping an option sets selectedType and
 * swaps the two check icons. selectedType, which starts at 1, is the only state the click handlers
 * share.
 */
package com.jalvimex.doctor.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.jalvimex.doctor.R;

import app.core.EmptyUtils;

public class MyCenterExchangeCoinDialog extends CenterPopupView {
    //标题
    public String title;
    //副标题
    public String subtitle;
    public OnCoinTypeSelectedListener listener;
    /**
     * Option number sent on confirm, either 1 or 2; it starts at 1.
     */
    public int selectedType = 1;

    public MyCenterExchangeCoinDialog(Context context, String title, String subtitle) {
        super(context);
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_exchange_coin;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView textViewTitle = findViewById(R.id.id_exchange_coin_title);
        TextView textViewSubTitle = findViewById(R.id.id_exchange_coin_subtitle);
        LinearLayout typeOne = findViewById(R.id.ll_exchange_coin_typeone);
        LinearLayout typeTwo = findViewById(R.id.ll_exchange_coin_typetwo);
        ImageView typeTwoIcon = findViewById(R.id.img_exchange_type_2_selected);
        ImageView typeOneIcon = findViewById(R.id.img_exchange_type_1_selected);
        LinearLayout imgClose = findViewById(R.id.id_exchange_icon_close);
        LinearLayout btnConfirm = findViewById(R.id.ll_exchange_coin_confirm);
        imgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Title and subtitle are applied only when non-empty; otherwise the text from the layout
        // stays.
        if (EmptyUtils.isNotEmpty(title)) {
            textViewTitle.setText(title);
        }
        if (EmptyUtils.isNotEmpty(subtitle)) {
            textViewSubTitle.setText(subtitle);
        }
        // Each option sets its own number, gives its icon the selected drawable and gives the
        // other icon the unselected one, so exactly one looks ticked after any tap.
        typeTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = 2;
                typeTwoIcon.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_consultation_selected));
                typeOneIcon.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_unselected_circle));
            }
        });

        typeOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = 1;
                typeOneIcon.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_consultation_selected));
                typeTwoIcon.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_unselected_circle));
            }
        });

        // Reports selectedType only when a listener is set and leaves the dialog open, so the
        // caller decides when to dismiss it.
        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(listener)) {
                    listener.onCoinTypeSelected(selectedType);
                }
            }
        });
    }

    public void setOnExchangeCoinDialogListener(OnCoinTypeSelectedListener listener) {
        this.listener = listener;
    }


    /**
     * Receives 1 or 2, whichever option was active when confirm was tapped.
     */
    public interface OnCoinTypeSelectedListener {
        void onCoinTypeSelected(int type);
    }
}
