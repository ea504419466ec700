/*
 * Shows the tools menu under a toolbar titled with the tool string and opens one activity per
 * entry tapped: signing, map management for agencies or for houses, agency management or
 * house-viewing management. The click methods are bound to layout views by id, and the bound views
 * are released when the view is destroyed.
 */
package com.raldenia.bee.ui.tools;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raldenia.bee.R;
import com.raldenia.bee.ui.AgencyManagerActivity;
import com.raldenia.bee.ui.HouseManagerActivity;
import com.raldenia.bee.ui.MapManagerActivity;
import com.raldenia.bee.ui.SignActivity;
import com.raldenia.common.app.RaldeniaFragment;
import com.raldenia.common.widget.CenterTitleToolbar;

public class ToolFragment extends RaldeniaFragment
{

    @InjectView(R.id.toolbar)
    CenterTitleToolbar mToolbar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.tool_fragment, container, false);
        // The toolbar must be injected before its title is set.
        ButterKnife.inject(this, view);
        mToolbar.setTitle(R.string.tool);
        return view;
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears mToolbar so the fragment drops the destroyed view.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.sign_layout)
    public void toSign()
    {
        SignActivity.startActivity(getActivity());
    }

    //地图管理
    @OnClick({R.id.agency_map_layout, R.id.house_map_layout})
    public void toMapManger(View view)
    {
        // Any view other than agency_map_layout opens the house map; only house_map_layout is
        // bound to this method besides it.
        if (view.getId() == R.id.agency_map_layout)
        {
            MapManagerActivity.startActivityForAgency(getActivity());
        }
        else
        {
            MapManagerActivity.startActivityForHouse(getActivity());
        }
    }

    //经纪人管理
    @OnClick(R.id.agency_manager_layout)
    public void toAgencyManager()
    {
        AgencyManagerActivity.startActivity(getActivity());
    }

    //带看管理
    @OnClick(R.id.house_manager_layout)
    public void toHouseManager()
    {
        HouseManagerActivity.startActivity(getActivity());
    }
}
