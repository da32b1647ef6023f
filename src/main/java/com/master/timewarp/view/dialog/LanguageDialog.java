/*
 * Lets the user pick an app language from a fixed list and hands the chosen ItemLanguage to an
 * ICallback on submit. initView first builds the list and marks the entry whose code equals the
 * code saved in SharePrefUtil. It then attaches that list to a RecyclerView through
 * LanguageAdapter. Tapping a row records it in itemLanguage and moves the checked icon to it.
 * Submitting reports that row, if there is one, and closes the dialog.
 */
package com.master.timewarp.view.dialog;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.master.timewarp.R;
import com.master.timewarp.base.BaseDialog;
import com.master.timewarp.databinding.DialogLanguageBinding;
import com.master.timewarp.model.ItemLanguage;
import com.master.timewarp.utils.SharePrefUtil;
import com.master.timewarp.view.adapter.LanguageAdapter;

import java.util.ArrayList;
import java.util.List;

public class LanguageDialog extends BaseDialog<DialogLanguageBinding> {
    /**
     * Starts empty and is replaced in initListLanguage; the adapter and the tap handler both work
     * on the list held here when the adapter is created.
     */
    private List<ItemLanguage> mList = new ArrayList<>();
    private LanguageAdapter languageAdapter;
    private ICallback callback;
    /**
     * The row tapped last; it stays null until the user taps a row, so the pre-checked saved
     * language is not submitted unless it is tapped.
     */
    private ItemLanguage itemLanguage;

    public static LanguageDialog newInstance() {
        Bundle args = new Bundle();

        LanguageDialog fragment = new LanguageDialog();
        fragment.setArguments(args);

        return fragment;
    }

    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    /**
     * Every entry starts with the unchecked icon, and the last argument is the code compared with
     * the saved one; the two Chinese entries share "zh".
     */
    private static List<ItemLanguage> getListCountry() {
        List<ItemLanguage> arrayList = new ArrayList<>();

        arrayList.add(new ItemLanguage(0, "English", R.drawable.ic_disable, "en"));
        arrayList.add(new ItemLanguage(0, "Arabic", R.drawable.ic_disable, "ar"));
        arrayList.add(new ItemLanguage(0, "Bulgarian", R.drawable.ic_disable, "bg"));
        arrayList.add(new ItemLanguage(0, "Chinese (Simplified)", R.drawable.ic_disable, "zh"));
        arrayList.add(new ItemLanguage(0, "Chinese (Traditional)", R.drawable.ic_disable, "zh"));
        arrayList.add(new ItemLanguage(0, "Czech", R.drawable.ic_disable, "cs"));
        arrayList.add(new ItemLanguage(0, "Polish", R.drawable.ic_disable, "pl"));
        arrayList.add(new ItemLanguage(0, "Dutch", R.drawable.ic_disable, "nl"));
        arrayList.add(new ItemLanguage(0, "French (France)", R.drawable.ic_disable, "fr"));
        arrayList.add(new ItemLanguage(0, "German", R.drawable.ic_disable, "de"));
        arrayList.add(new ItemLanguage(0, "Greek", R.drawable.ic_disable, "el"));
        arrayList.add(new ItemLanguage(0, "Hindi", R.drawable.ic_disable, "hi"));
        arrayList.add(new ItemLanguage(0, "Italian", R.drawable.ic_disable, "it"));
        arrayList.add(new ItemLanguage(0, "Indonesian", R.drawable.ic_disable, "in"));
        arrayList.add(new ItemLanguage(0, "Korean", R.drawable.ic_disable, "ko"));
        arrayList.add(new ItemLanguage(0, "Russian", R.drawable.ic_disable, "ru"));
        arrayList.add(new ItemLanguage(0, "Romanian", R.drawable.ic_disable, "ro"));
        arrayList.add(new ItemLanguage(0, "Swedish", R.drawable.ic_disable, "sv"));
        arrayList.add(new ItemLanguage(0, "Spanish (Spain)", R.drawable.ic_disable, "es"));
        arrayList.add(new ItemLanguage(0, "Thai", R.drawable.ic_disable, "th"));
        arrayList.add(new ItemLanguage(0, "Portuguese (Portugal)", R.drawable.ic_disable, "pt"));
        arrayList.add(new ItemLanguage(0, "Vietnamese", R.drawable.ic_disable, "vi"));
        return arrayList;
    }

    @Override
    protected void initView() {
        // Order matters: the adapter is built from mList, so the list must be filled and marked
        // before initRCLanguage runs, or the adapter would get the empty initial list.
        initListLanguage();
        initRCLanguage();
    }

    @Override
    protected void addAction() {

        binding.btSubmit.setOnClickListener(view -> {
            // The callback runs before dismiss; when no row has been tapped, the dialog just
            // closes.
            if (itemLanguage != null)
                callback.submitLanguage(itemLanguage);
            dismiss();
        });
    }

    private void initRCLanguage() {
        languageAdapter = new LanguageAdapter(mList, getContext());

        binding.rcLanguage.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rcLanguage.setAdapter(languageAdapter);
        languageAdapter.setLanguageCallback(item -> {
            itemLanguage = item;
            // Resets every row and then checks only the tapped one, so exactly one row shows the
            // checked icon; notifyDataSetChanged then redraws all rows.
            for (ItemLanguage language : mList) {
                language.setImgSelect(R.drawable.ic_disable);
            }

            item.setImgSelect(R.drawable.ic_checked);
            languageAdapter.notifyDataSetChanged();
        });
    }

    private void initListLanguage() {
        mList = getListCountry();
        String code = SharePrefUtil.getInstance().getCurrentCode();
        // Stops at the first match, so a saved "zh" checks Chinese (Simplified) and never Chinese
        // (Traditional); if no code matches, no row starts checked.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getLanguageToLoad().equals(code)) {
                mList.get(i).setImgSelect(R.drawable.ic_checked);
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_language;
    }

    public interface ICallback {
        void submitLanguage(ItemLanguage itemLanguage);
    }
}
