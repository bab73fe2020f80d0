/*
 * Click handler for the main fragment's menu, whose mode, fixed at construction, picks the action.
 * Mode 0 opens the creative space screen with an isOfficial extra taken from AccountManager's
 * level check. Mode 1 opens history and mode 2 opens settings. Any other mode shows a QR code
 * popup for the current user. Every branch ends by calling the fragment's postDelayedSetup.
 */
package app.handler;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.account.AccountManager;

import com.yq0101.android.data.model.entity.UserInfo;
import com.yq0101.android.ui.activity.CreativeSpaceMainActivity;
import com.yq0101.android.ui.activity.HistoryActivity;
import com.yq0101.android.ui.activity.SettingsActivity;
import com.yq0101.android.ui.fragment.MainFragment;
import com.yq0101.android.ui.popup.QrCodePopup;

import java.util.Arrays;

import kotlin.Pair;

public final class MainMenuClickListener implements View.OnClickListener {

    public final int mode;

    public final MainFragment fragment;

    public MainMenuClickListener(MainFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainFragment mainFragment = this.fragment;
        switch (mode) {
            case 0:
                Boolean isLevel4 = AccountManager.INSTANCE.isLevel4();
                // isOfficial carries the isLevel4 result, while the history and settings launches
                // pass empty extra arrays.
                Pair[] extras = {new Pair("isOfficial", isLevel4)};
                Context activity = mainFragment.getActivity();
                // If the fragment has no activity, no screen opens, but postDelayedSetup below
                // still runs.
                if (activity != null) {
                    Intent intent = new Intent(activity, CreativeSpaceMainActivity.class);
                    // A copy of the extras array is passed along with the intent before the
                    // activity is started.
                    com.bumptech.glide.g.K(intent, (Pair[]) Arrays.copyOf(extras, extras.length));
                    activity.startActivity(intent);
                }
                mainFragment.postDelayedSetup();
                return;
            case 1:
                Pair[] historyExtras = new Pair[0];
                Context activity2 = mainFragment.getActivity();
                if (activity2 != null) {
                    Intent intent2 = new Intent(activity2, HistoryActivity.class);
                    com.bumptech.glide.g.K(intent2, (Pair[]) Arrays.copyOf(historyExtras, historyExtras.length));
                    activity2.startActivity(intent2);
                }
                mainFragment.postDelayedSetup();
                return;
            case 2:
                Pair[] settingsExtras = new Pair[0];
                Context activity3 = mainFragment.getActivity();
                if (activity3 != null) {
                    Intent intent3 = new Intent(activity3, SettingsActivity.class);
                    com.bumptech.glide.g.K(intent3, (Pair[]) Arrays.copyOf(settingsExtras, settingsExtras.length));
                    activity3.startActivity(intent3);
                }
                mainFragment.postDelayedSetup();
                return;
            // Every mode other than 0, 1 or 2 lands here, so an unexpected mode shows the QR popup
            // rather than doing nothing.
            default:
                UserInfo userInfo;
                // When getCurrentUser returns null, the popup is given a new empty UserInfo
                // instead.
                QrCodePopup qrCodePopup = new QrCodePopup(mainFragment.getMActivity(),
                        (userInfo = AccountManager.INSTANCE.getCurrentUser()) == null
                        ? new UserInfo() : userInfo);
                qrCodePopup.show();
                mainFragment.postDelayedSetup();
                return;
        }
    }
}
