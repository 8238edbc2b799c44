/*
 * Shows the key guide: one KeyListFragment fills the layout's frame, with the launching intent's
 * "signType" extra passed as its argument and the action bar hidden. Ads reload on every resume,
 * and a back press tries an interstitial before the default back handling closes the screen.
 */
package com.gmail.springgroveapps.quizapplication.activities.guide;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import app.consent.ConsentActivity;
import ui.binding.AdFrameBinding;

import com.gmail.springgroveapps.quizapplication.R;

public class GuideActivity extends ConsentActivity {

    private AdFrameBinding binding;

    private void refreshView() {
        loadAds();
    }

    @Override
    public void onBackPressed() {
        showInterstitialIfLoaded();
        super.onBackPressed();
    }

    private void showKeyList(String signType) {
        KeyListFragment keyListFragment = new KeyListFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putString("signType", signType);
        keyListFragment.setArguments(bundle);

        // replace swaps out whatever fragment is already in the frame, so the frame holds one list
        // at a time.
        transaction.replace(binding.frameLayout.getId(), keyListFragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        // binding must be set here before showKeyList, which reads binding.frameLayout.
        binding = DataBindingUtil.setContentView(this, R.layout.guide_act);

        Intent intent = getIntent();

        if (intent != null)
        {
            showKeyList(intent.getStringExtra("signType"));
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        refreshView();
    }
}
