package com.jalbenex.payment.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalbenex.payment.bean.PaymentStatusBean;
import com.jalbenex.payment.callback.PaymentCallback;
import com.jalbenex.payment.service.MolWalletService;
import com.sylator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WalletPayViewTest {

    private final List<String> results = new ArrayList<>();

    private final PaymentCallback callback = new PaymentCallback() {
        @Override
        public void onPaymentSuccess(PaymentStatusBean status) {
            results.add("success " + status.getPaymentStatusCode() + " " + status.getAmount() + " " + status.getCurrencyCode());
        }

        @Override
        public void onPaymentFailed(PaymentStatusBean status) {
            results.add("failed " + status.getPaymentStatusCode());
        }
    };

    @After
    public void answerUnpaidAgain() {
        // The paid flag is static, so it is reset for every later test.
        MolWalletService.setPaid(false);
    }

    /**
     * Amounts are MOLPoints at 100 per MYR: 500 shows as "MYR 5.00", 10,000 as "MYR 100.00".
     */
    private WalletPayView open(long amount) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WalletPayView view = new WalletPayView(activity, callback,
                MolWalletService.getUserWalletData("player@example.com", amount, "MYR"), "100 Gems");
        view.show();
        return view;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Also checks the drawable the pay button was built from and whether the balance warning
     * shows.
     */
    private static void assertPayButton(Dialog dialog, boolean enabled, int background, int balanceVisibility) {
        View pay = dialog.findViewById(R.id.mol_wallet_pays);
        assertEquals(enabled, pay.isEnabled());
        assertEquals(background, shadowOf(pay.getBackground()).getCreatedFromResId());
        assertEquals(balanceVisibility, dialog.findViewById(R.id.mol_is_banlance).getVisibility());
    }

    @Test
    public void showsTheWalletWithAndWithoutEnoughPoints() {
        WalletPayView enough = open(500);
        assertEquals("(player@example.com)", text(enough, R.id.mol_email));
        assertEquals("100 Gems", text(enough, R.id.mol_descriptionId));
        assertEquals("MYR 5.00", text(enough, R.id.mol_pay_points));
        assertEquals("MOLPoints Wallet", text(enough, R.id.mol_money_type));
        assertEquals("500 MOLPoints", text(enough, R.id.mol_you_need_points));
        // With enough points the shortfall is 0; the default wallet holds 10,000.
        assertEquals("0 MOLPoints", text(enough, R.id.mol_you_own_points));
        assertEquals("Balance: 10,000 MOLPoints / MYR 100.00", text(enough, R.id.mol_balance_state));
        assertEquals(View.VISIBLE, enough.findViewById(R.id.mol_other_wallets_btn).getVisibility());
        // Enough points: pay enabled, normal background, warning hidden.
        assertPayButton(enough, true, R.drawable.mol_btn_bg, View.GONE);

        WalletPayView lacking = open(25000);
        assertEquals("25,000 MOLPoints", text(lacking, R.id.mol_you_need_points));
        // Shortfall is need minus balance: 25,000 − 10,000 = 15,000; pay is disabled and the
        // warning shows.
        assertEquals("15,000 MOLPoints", text(lacking, R.id.mol_you_own_points));
        assertPayButton(lacking, false, R.drawable.mol_btn_unable, View.VISIBLE);
    }

    @Test
    public void folderRowShowsAndHidesItsContent() {
        WalletPayView view = open(500);
        View folder = view.findViewById(R.id.mol_isfolder);
        // Each click toggles the folder content and swaps the arrow drawable.
        folder.performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.mol_folder_content).getVisibility());
        assertEquals(R.drawable.mol_unfolder, shadowOf(view.findViewById(R.id.mol_folder_image).getBackground()).getCreatedFromResId());
        folder.performClick();
        assertEquals(View.GONE, view.findViewById(R.id.mol_folder_content).getVisibility());
        assertEquals(R.drawable.mol_folder, shadowOf(view.findViewById(R.id.mol_folder_image).getBackground()).getCreatedFromResId());
    }

    @Test
    public void pickingAnotherWalletUpdatesTheScreen() {
        WalletPayView view = open(500);
        view.findViewById(R.id.mol_other_wallets).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        ListView list = chooser.findViewById(R.id.mol_wallet_select_list);
        // Position 1 in the chooser is the spare wallet.
        assertEquals("MOLPoints Spare Wallet", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());

        // Choosing a wallet closes the chooser and redraws the screen for that wallet.
        list.performItemClick(null, 1, 1);
        assertFalse(chooser.isShowing());
        assertEquals("MOLPoints Spare Wallet", text(view, R.id.mol_money_type));
        // Spare wallet holds 50, so the shortfall is 500 − 50 = 450 and 50 shows as MYR 0.50.
        assertEquals("450 MOLPoints", text(view, R.id.mol_you_own_points));
        assertEquals("Balance: 50 MOLPoints / MYR 0.50", text(view, R.id.mol_balance_state));
        assertPayButton(view, false, R.drawable.mol_btn_unable, View.VISIBLE);
    }

    @Test
    public void payIsAnsweredUnpaidUnlessTheTestSetsItPaid() {
        WalletPayView unpaid = open(500);
        unpaid.findViewById(R.id.mol_wallet_pays).performClick();
        // Pay closes the dialog whether or not the payment goes through.
        assertFalse(unpaid.isShowing());

        MolWalletService.setPaid(true);
        WalletPayView paid = open(500);
        paid.findViewById(R.id.mol_wallet_pays).performClick();
        assertFalse(paid.isShowing());
        // Unpaid answers status 01 through onPaymentFailed; paid answers 00 with the amount and
        // currency.
        assertEquals(Arrays.asList("failed 01", "success 00 500 MYR"), results);
    }
}
