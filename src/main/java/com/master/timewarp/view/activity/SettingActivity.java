/*
 * Settings screen that loads a collapsible banner into its ad container and wires each button:
 * close, premium, language choice, sharing a store link, the privacy page in a web view, and the
 * rating prompt. Only English is accepted from the language dialog. Any other choice shows a toast
 * and leaves the saved code unchanged.
 */
package com.master.timewarp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.master.timewarp.R;
import com.master.timewarp.ads.AdsUtilsKt;
import com.master.timewarp.base.BaseActivity;
import com.master.timewarp.databinding.ActivitySettingBinding;
import com.master.timewarp.model.ItemLanguage;
import com.master.timewarp.rate.RateUtil;
import com.master.timewarp.utils.SharePrefUtil;
import com.master.timewarp.view.dialog.LanguageDialog;
import com.master.timewarp.view.webview.WebViewActivity;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    public static void start(Context context){
        context.startActivity(new Intent (context, SettingActivity.class));
    }

    @Override
    protected void initView() {
        AdsUtilsKt.showCollapsibleBannerAds(this, binding.nativeAdsContainer, "ID_Collap_Settings");
    }

    @Override
    protected void addAction() {
        binding.btClose.setOnClickListener(view -> {
            finish();
        });
        binding.btPremium.setOnClickListener(view -> {
            PremiumActivity.start(this);
        });
        binding.btLanguage.setOnClickListener(view -> {
            LanguageDialog languageDialog = LanguageDialog.newInstance();
            languageDialog.setCallback(new LanguageDialog.ICallback() {
                @Override
                public void submitLanguage(ItemLanguage itemLanguage) {
                    // Only the code "en" is applied. Anything else is rejected here, so the saved
                    // code and the current locale stay as they were.
                    if (!itemLanguage.getLanguageToLoad().equals("en")) {
                        Toast.makeText(SettingActivity.this, "Language has not been supported yet.", Toast.LENGTH_LONG)
                                .show();
                    } else {
                        // Saves the code before applying it, so the choice outlasts this screen.
                        // SplashActivity reads it back with getCurrentCode and applies it on the
                        // next start.
                        SharePrefUtil.getInstance().setCurrentCode(itemLanguage.getLanguageToLoad());
                        setLanguage(itemLanguage.getLanguageToLoad());
                    }
                }
            });
            languageDialog.show(getSupportFragmentManager(), "");
        });
        binding.btShareApp.setOnClickListener(view -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The store link ends with this app's package name, so it follows the application id
            // of whichever build is running.
            shareIntent.putExtra(Intent.EXTRA_TEXT,"http://play.google.com/store/apps/details?id="
                    +getPackageName());
            shareIntent.setType("text/plain");
            // The chooser asks the user to pick a target app each time, titled with the share
            // string.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_share_app)));
        });
        binding.btPolicy.setOnClickListener(view -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            // The page address is passed as an extra under this key.
            intent.putExtra("URL_WEB_VIEW_KEY",
                    "https://appmaker.example/music/privacy.html");
            startActivity(intent);
        });
        binding.btRateApp.setOnClickListener(view -> {
            // Shows the rating flow with the settings position constant and this screen's fragment
            // manager.
            RateUtil.showRate(this, getSupportFragmentManager(), RateUtil.Position.getID_Setting());
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
}
