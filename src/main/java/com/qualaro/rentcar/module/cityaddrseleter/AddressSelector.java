/*
 * Builds, in code, a vertical view with a tab row above a ListView whose adapter shows the names
 * of whatever beans items holds. The fields items, current and tabs are shared by every method.
 * setCities replaces items and moves current to the level of the first item, onItemPicked reads
 * the tapped item and advances current, and selectTab only moves current and recolours the tabs.
 * setTabAmount must run before any pick so that tabs exist.
 */
package com.qualaro.rentcar.module.cityaddrseleter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qualaro.rentcar.entity.CitiesBean;
import com.qualaro.rentcar.entity.ProvincesBean;
import com.qualaro.rentcar.entity.AreasBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级联动: a row of tabs (province, city, area) over the list of the current level. Picking
 * an item names its tab, moves on to the next tab with an empty list and calls the
 * AddressSelectListener for that level; the caller then hands the next list in with setCities.
 * Tapping a tab calls the OnTabSelectedListener, which shows that level's list again.
 */
public class AddressSelector extends LinearLayout {

    /**
     * onTabUnselected fires for the old tab before current changes, and onTabSelected fires for
     * the new tab afterwards; neither fires when the tapped tab is already current.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector selector, Tab tab);

        void onTabUnselected(AddressSelector selector, Tab tab);
    }

    public static class Tab {
        private final int index;
        private final TextView view;

        Tab(int index, TextView view) {
            this.index = index;
            this.view = view;
        }

        public int getIndex() {
            return index;
        }
    }

    private static final String UNSELECTED = "请选择";

    private LinearLayout tabRow;
    private ArrayAdapter<String> adapter;
    /**
     * Holds raw Objects so one list can carry any of the three bean types; levelOf and nameOf tell
     * them apart by instanceof.
     */
    private List<Object> items = new ArrayList<>();
    private List<Tab> tabs = new ArrayList<>();
    /**
     * Index of the level whose tab is highlighted and whose list is shown; it lies between 0 and
     * tabs.size()-1 once tabs exist.
     */
    private int current;
    private AddressSelectListener itemListener;
    private OnTabSelectedListener tabListener;

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabRow = new LinearLayout(context);
        addView(tabRow);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemPicked(position);
            }
        });
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setTabAmount(int amount) {
        tabRow.removeAllViews();
        tabs.clear();
        // Converts 12dp to pixels as 12 times the density, for example 36 px at density 3,
        // truncated by the int cast.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < amount; i++) {
            final int index = i;
            TextView view = new TextView(getContext());
            view.setText(UNSELECTED);
            view.setPadding(padding, padding, padding, padding);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            tabRow.addView(view);
            tabs.add(new Tab(i, view));
        }
        // Resetting current keeps it inside the new tab range, so markTabs highlights tab 0.
        current = 0;
        markTabs();
    }

    public void setOnItemClickListener(AddressSelectListener listener) {
        this.itemListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.tabListener = listener;
    }

    /**
     * Shows a list of ProvincesBean, CitiesBean or AreasBean (the list is copied) under the tab of
     * that level, so a list handed in for another level (the edit screen hands in the stored
     * address's cities and areas) is picked at its own level.
     */
    public void setCities(ArrayList<?> list) {
        items = new ArrayList<Object>(list);
        // An empty list leaves current alone, so the tab that onItemPicked just advanced to stays
        // highlighted while its list is empty.
        if (!items.isEmpty()) {
            current = levelOf(items.get(0));
            markTabs();
        }
        // The adapter is refilled from items in the same order, which keeps each row position
        // equal to its index in items.
        adapter.clear();
        for (Object item : items) {
            adapter.add(nameOf(item));
        }
    }

    public void setSelectedNames(String province, String city, String area) {
        String[] names = {province, city, area};
        for (int i = 0; i < tabs.size() && i < names.length; i++) {
            tabs.get(i).view.setText(names[i]);
        }
    }

    private void onItemPicked(int position) {
        Object item = items.get(position);
        // The level is captured before setCities can change current, so the listener call below
        // matches the list the item came from.
        int level = current;
        tabs.get(level).view.setText(nameOf(item));
        for (int i = level + 1; i < tabs.size(); i++) {
            tabs.get(i).view.setText(UNSELECTED);
        }
        // On the last level current and the list are left as they are, so the area list stays
        // visible after an area is picked.
        if (level < tabs.size() - 1) {
            current = level + 1;
            markTabs();
            setCities(new ArrayList<Object>());
        }
        if (itemListener == null) {
            return;
        }
        // The cast follows the level, not the item, so each list must hold only the bean type of
        // its level.
        if (level == 0) {
            itemListener.onProvinceSelected(this, (ProvincesBean) item, position);
        } else if (level == 1) {
            itemListener.onCitySelected(this, (CitiesBean) item, position);
        } else {
            itemListener.onAreaSelected(this, (AreasBean) item, position);
        }
    }

    private void selectTab(int index) {
        if (index == current) {
            return;
        }
        if (tabListener != null) {
            tabListener.onTabUnselected(this, tabs.get(current));
        }
        current = index;
        markTabs();
        if (tabListener != null) {
            tabListener.onTabSelected(this, tabs.get(index));
        }
    }

    private void markTabs() {
        for (Tab tab : tabs) {
            tab.view.setTextColor(tab.index == current ? Color.rgb(0xFF, 0x66, 0x00) : Color.DKGRAY);
        }
    }

    private static int levelOf(Object item) {
        return item instanceof ProvincesBean ? 0 : item instanceof CitiesBean ? 1 : 2;
    }

    private static String nameOf(Object item) {
        if (item instanceof ProvincesBean) {
            return ((ProvincesBean) item).getProvince_name();
        }
        if (item instanceof CitiesBean) {
            return ((CitiesBean) item).getCity_name();
        }
        // Any object that is neither a province nor a city is cast to AreasBean, so a list of any
        // other type throws ClassCastException here.
        return ((AreasBean) item).getAreas_name();
    }
}
