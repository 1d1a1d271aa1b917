/*
 * Uses the shop's instant as soon as the screen is created. It shows a progress dialog, then calls
 * UseInstantService with the shop's instant id, branch, last-rating flag, refUse and cash payment.
 * On success it passes everything on to RedeemSuccessActivity and finishes. On failure it shows
 * the service's message in an alert and stays on this screen.
 */
package com.elvalia.cmall.app.redeem;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.elvalia.cmall.BaseActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.Payment;
import com.elvalia.cmall.common.model.Shop;
import com.elvalia.cmall.common.service.web.UseInstantService;
import com.elvalia.cmall.customview.CreateDialog;
import com.elvalia.cmall.customview.CustomProgressDialog;

public class RedeemLandingActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_landing);
        Intent b = getIntent();
        Shop shop = b.getExtras().getParcelable("shop_instance");
        // The progress dialog stays up until the service answers, whatever the result.
        progressDialog = new CustomProgressDialog(this);
        progressDialog.show();
        UseInstantService useIS = new UseInstantService();
        useIS.start(Instant9Account.getAccount().getFbId(),
                shop.getInstant().getId(),
                shop.getBranchId(),
                shop.isRatingLast(),
                0,
                0,
                shop.getRefUse(),
                Payment.Type.CASH,
                new UseInstantService.UseInstantServiceListner() {
                    @Override
                    public void onResponse(boolean success, String message, String refConfirmUse,String barcode) {
                        progressDialog.dismiss();
                        if (success) {
                            Intent intent = new Intent(RedeemLandingActivity.this, RedeemSuccessActivity.class);
                            // Copies all incoming extras first, then adds the confirm reference,
                            // code id and barcode, and puts the shop back under the same key.
                            intent.putExtras(getIntent());
                            intent.putExtra("ref_confirm_use", refConfirmUse);
                            intent.putExtra("code_id", shop.getInstant().getId());
                            intent.putExtra("barcode", barcode);
                            intent.putExtra("shop_instance", shop);
                            startActivity(intent);
                            finish();
                        } else {
                            // The user stays on this screen after the alert; no retry is made.
                            CreateDialog createDialog = new CreateDialog(RedeemLandingActivity.this);
                            createDialog.alert(message);
                        }
                    }
                });
    }

    @Override
    protected boolean useToolbar() {
        return false;
    }

    @Override
    protected boolean useToolbarOverlayInFullScreen() {
        return false;
    }
}
