/*
 * Builds a settings screen with a single entry for the popup player size. initMenu wraps a titled
 * SettingData in a SettingViewItemData with a horizontal item view and adds it to mSettingList,
 * which is then handed to the SettingView. Clicking the entry opens a single-choice dialog whose
 * choice is saved as an int in the default SharedPreferences under PlayBackService.PREF_POPUP_SIZE
 * and shown as the item's subtitle.
 */
package com.norlalio.videoplayer.ui.fragment;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.base.AbsFragment;
import com.norlalio.videoplayer.lib.widget.SettingView;
import com.norlalio.videoplayer.lib.widget.entity.SettingData;
import com.norlalio.videoplayer.lib.widget.entity.SettingViewItemData;
import com.norlalio.videoplayer.lib.widget.item.BasicItemViewH;
import com.norlalio.videoplayer.streamservice.PlayBackService;

import java.util.ArrayList;
import java.util.List;

public class MoreOptionFragment extends AbsFragment {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.sv_more_option)
    protected SettingView settingView;

    /**
     * The two fields below are only written in initMenu and hold the single entry after it is
     * added to mSettingList.
     */
    private List<SettingViewItemData> mSettingList;
    private SettingViewItemData mSettingViewItemData;
    private SettingData mItemData;

    public static MoreOptionFragment newInstance() {
        MoreOptionFragment fragment = new MoreOptionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_fragment_more_option);
        ButterKnife.bind(this, getView());

        initToolbarMenu(toolbar);
        toolbar.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_toolbar));

        mSettingList = new ArrayList<>();

        // initMenu must run before setAdapter so the list already holds its entry when the view
        // receives it.
        initMenu();
        settingView.setAdapter(mSettingList);
        // The only item is the popup player size; picking a size saves it and closes the dialog.
        settingView.setOnSettingViewItemClickListener(new SettingView.OnSettingViewItemClickListener() {
            @Override
            public void onItemClick(final int index) {
                final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                // The stored int is an index into this array, so the order of
                // R.array.popup_player_sizes defines what each saved value means; reordering it
                // changes the meaning of values already saved.
                final String[] sizes = getResources().getStringArray(R.array.popup_player_sizes);
                // Medium (1) until a size is chosen.
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.setting_poup_player_size)
                        .setSingleChoiceItems(sizes, preferences.getInt(PlayBackService.PREF_POPUP_SIZE, 1),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // apply writes the preference in the background; the new
                                        // value is visible in memory at once.
                                        preferences.edit().putInt(PlayBackService.PREF_POPUP_SIZE, which).apply();
                                        // The subtitle of the clicked entry changes to the chosen
                                        // label, for example sizes[2] when which is 2.
                                        settingView.modifySubTitle(sizes[which], index);
                                        dialog.dismiss();
                                    }
                                })
                        .show();
            }
        });
    }

    private void initMenu() {
        mItemData = new SettingData();
        mItemData.setTitle(getString(R.string.setting_poup_player_size));
        // The subtitle starts empty each time the screen is built, even if a size was saved
        // earlier; it shows a size only after a choice on this screen.
        mItemData.setSubTitle("");

        mSettingViewItemData = new SettingViewItemData();
        mSettingViewItemData.setData(mItemData);
        mSettingViewItemData.setItemView(new BasicItemViewH(getContext()));
        mSettingList.add(mSettingViewItemData);

    }
}
