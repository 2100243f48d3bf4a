/*
 * Bottom-anchored dialog with three linked wheels for picking a province, city and district from
 * DBManager. Turning a wheel refills the wheels below it from the database and resets them to
 * their first item, so the provinces, citys and districts lists match what the wheels show.
 * initValue can preselect a stored address. The OK button passes the three chosen beans to an
 * OnAddressChangeListener and then closes the dialog.
 */
package com.welmelia.b2b.youlunhai.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.AddressBean;
import com.welmelia.b2b.youlunhai.listener.OnAddressChangeListener;
import com.welmelia.b2b.youlunhai.util.DBManager;
import com.welmelia.b2b.youlunhai.widget.wheelview.DataAdapter;
import com.welmelia.b2b.youlunhai.widget.wheelview.OnWheelChangedListener;
import com.welmelia.b2b.youlunhai.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

public class AddressWheelDialog extends DiyDialog implements OnWheelChangedListener,View.OnClickListener{
    /**
     * 地址选择
     */
    private WheelView province_wheel, city_wheel, district_wheel;
    /**
     * 地址信息
     */
    private List<AddressBean> provinces, citys, districts;
    /**
     * Created in initAddressData and reused for every later query, including the fresh queries in
     * onClick.
     */
    private DBManager dbManager;
    private Context mContext;
    private OnAddressChangeListener onAddressChangeListener=null;
    public AddressWheelDialog(Context context) {
        super(context, R.layout.layout_address_wheel_dialog);
        init(context);
    }

    /**
     * Window setup runs first. initView must run before initAddressData, because filling the lists
     * sets adapters on the wheels that initView looks up.
     */
    private void init(Context context){
        mContext=context;
        Window dialogWindow =getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.LibAnimBottom);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        dialogWindow.setAttributes(lp);
        initView();
        initAddressData();
    }
    private void initView(){
        province_wheel= (WheelView) findViewById(R.id.province_wheel);
        city_wheel= (WheelView) findViewById(R.id.city_wheel);
        district_wheel= (WheelView) findViewById(R.id.district_wheel);
        // Each wheel reports its changes to onChanged, which drives the cascade between levels.
        province_wheel.setVisibleItems(4);
        province_wheel.addChangingListener(this);
        city_wheel.setVisibleItems(4);
        city_wheel.addChangingListener(this);
        district_wheel.setVisibleItems(4);
        district_wheel.addChangingListener(this);
        findViewById(R.id.rl_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.rl_ok).setOnClickListener(this);
    }

    /**
     * Starts on the first province. updateCitys then loads the cities for it, and through
     * updateDistrict the districts for its first city.
     */
    private void initAddressData() {
        dbManager = new DBManager(mContext);
        provinces = new ArrayList<AddressBean>();
        citys = new ArrayList<AddressBean>();
        districts = new ArrayList<AddressBean>();
        provinces.clear();
        dbManager.provinces(provinces);
        province_wheel.setViewAdapter(new DataAdapter(
                mContext, provinces));
        province_wheel.setCurrentItem(0);
        updateCitys();
    }
    /**
     * Clears the list before querying, because DBManager appends. Example: moving the province
     * wheel to index 3 loads that province's cities, puts the city wheel on 0 and reloads the
     * districts for that first city.
     */
    private void updateCitys() {
        int pCurrent = province_wheel.getCurrentItem();
        citys.clear();
        AddressBean province = provinces.get(pCurrent);
        dbManager.citys(citys, province.id);
        city_wheel.setViewAdapter(new DataAdapter(mContext,
                citys));
        city_wheel.setCurrentItem(0);
        updateDistrict();
    }

    private void updateDistrict() {
        int cCurrent = city_wheel.getCurrentItem();
        districts.clear();
        AddressBean citybean = citys.get(cCurrent);
        dbManager.districts(districts, citybean.id);
        district_wheel.setViewAdapter(new DataAdapter(mContext,
                districts));
        district_wheel.setCurrentItem(0);
    }

    /**
     * Restores a saved address, matching each bean with indexOf and therefore with
     * AddressBean.equals. A lower level is changed only when the level above matched. If the
     * province is not found, every wheel stays as it was. If the city is not found, the city list
     * is already replaced but the district wheel keeps its old list.
     */
    public void initValue(AddressBean provice,AddressBean city,AddressBean district){

        int index=provinces.indexOf(provice);
        if(index>=0){
            province_wheel.setCurrentItem(index);
            citys.clear();
            AddressBean province = provinces.get(index);
            dbManager.citys(citys, province.id);
            city_wheel.setViewAdapter(new DataAdapter(mContext,
                    citys));
            int cityIndex=citys.indexOf(city);
            if(cityIndex>=0){
                city_wheel.setCurrentItem(cityIndex);
                districts.clear();
                AddressBean citybean = citys.get(cityIndex);
                dbManager.districts(districts, citybean.id);
                district_wheel.setViewAdapter(new DataAdapter(mContext,
                        districts));
                int districtIndex=districts.indexOf(district);
                if(districtIndex>=0){
                    district_wheel.setCurrentItem(districtIndex);
                }

            }
        }



    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // An identity check tells which level moved. A district change needs no refill.
        if (wheel == province_wheel) {
            updateCitys();
        } else if (wheel == city_wheel) {
            updateDistrict();
        }
    }

    public void setOnAddressChangeListener(OnAddressChangeListener onAddressChangeListener) {
        this.onAddressChangeListener = onAddressChangeListener;
    }

    /**
     * Builds new city and district lists from the database for the current province and city
     * indices instead of reading the cached fields, then takes the beans at the wheel positions.
     */
    @Override
    public void onClick(View v) {
        if(onAddressChangeListener!=null){
            int provinceIndex = province_wheel.getCurrentItem();
            int cityIndex= city_wheel.getCurrentItem();
            int areaIndex= district_wheel.getCurrentItem();
            AddressBean pbean = provinces.get(provinceIndex);
            List<AddressBean> cities=new ArrayList<>();
            dbManager.citys(cities ,pbean.id);
            AddressBean cbean= cities.get(cityIndex);
            List<AddressBean> areas=new ArrayList<>();
            dbManager.districts(areas,cbean.id);
            // A city with no districts gives a bean with an empty id and name, so the listener
            // still receives three non-null values.
            AddressBean abean=areas.isEmpty()?new AddressBean("",""):areas.get(areaIndex);
            onAddressChangeListener.onAddressConfirm(pbean,cbean,abean);
        }
        // The dialog closes whether or not a listener is set.
        dismiss();
    }
}
