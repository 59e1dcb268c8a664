/*
 * Builds the hand-typed invoice form. initEvents takes the launching activity's intent and the
 * shared MyInvoiceActivity.total, shows that total and fills the two content options.
 * onViewClicked then serves both the content picker and the submit button. On a valid submit it
 * writes the request into the activity's own launching intent and hands that intent back as result
 * code 1.
 */
package com.qualaro.rentcar.fragment.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.dialog.SelectableStringAdapter;
import com.qualaro.rentcar.activity.MyInvoiceActivity;
import com.qualaro.rentcar.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user request an invoice for an amount typed in by hand, capped at
 * MyInvoiceActivity.total, and returns the request to the calling activity.
 */
public class OpenInvoiceItemRFragment extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.icon_down)
    TextView iconDown;
    @BindView(R.id.et_money)
    EditText etMoney;
    /**
     * The activity's own launching intent, reused as the result. It stays null when that intent
     * carries no extras.
     */
    private Intent resultIntent;
    /**
     * Content choices for the ll_type dialog, filled in initEvents; their insertion order is the
     * dialog's row order.
     */
    private List<String> invoiceItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.openinvoice_right_fragment_item;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        if (getActivity().getIntent().getExtras() != null) {
            resultIntent = getActivity().getIntent();
        }
        // Reads the static total once, so this label does not follow later changes to it. The text
        // uses total's default string form followed by the currency suffix.
        tvMoney.setText(MyInvoiceActivity.total + " 元");
        // Loads the icon font from assets so that iconDown renders its text as an icon glyph.
        Typeface iconfont = Typeface.createFromAsset(getActivity().getAssets(), "iconfont2.ttf");
        iconDown.setTypeface(iconfont);
        invoiceItems.add("租车费");
        invoiceItems.add("租车服务费");
    }

    @OnClick({R.id.ll_type, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                // The adapter receives the current tvName text, while the dialog's checked
                // position is fixed at 0. Tapping row which copies invoiceItems[which] into tvName
                // and closes the dialog.
                SelectableStringAdapter dialogAdapter = new SelectableStringAdapter(getActivity(), invoiceItems, tvName.getText().toString());
                new AlertDialog.Builder(getActivity())
                        .setSingleChoiceItems(dialogAdapter, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tvName.setText(invoiceItems.get(which));
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.tv_commit:
                // A negative total skips reading the input entirely and only shows the shortage
                // toast.
                if (MyInvoiceActivity.total >= 0) {
                    if (etMoney.getText().toString().equals("")) {
                        ToastUtils.show(getActivity(), "请输入开票金额！");
                        return;
                    }
                    // Input such as "." or "1.2.3" passes the empty check but is no amount either.
                    Double price;
                    try {
                        price = Double.parseDouble(etMoney.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtils.show(getActivity(), "请输入开票金额！");
                        return;
                    }
                    // Zero and negative input both fall to the else branch, so "-5" parses to -5.0
                    // and gets the zero-amount toast. With a total of 300, "400" is refused and
                    // "150" is accepted.
                    if (price > 0) {
                        if (price > MyInvoiceActivity.total) {
                            ToastUtils.show(getActivity(), "不能大于可开票金额！");
                            return;
                        } else {
                            // Fixed values type 2 and an empty oids go along with the typed amount
                            // and the chosen content text. The caller receives them under result
                            // code 1 once finish runs.
                            resultIntent.putExtra("type", 2);
                            resultIntent.putExtra("money", price);
                            resultIntent.putExtra("oids", "");
                            resultIntent.putExtra("content", tvName.getText().toString());
                            getActivity().setResult(1, resultIntent);
                            getActivity().finish();
                        }
                    } else {
                        ToastUtils.show(getActivity(), "开票金额不能为0！");
                    }

                } else {
                    ToastUtils.show(getActivity(), "可开票余额不足！");
                }
                break;
        }
    }

    /**
     * Adds nothing beyond the superclass; the displayed values are set only in initEvents.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
