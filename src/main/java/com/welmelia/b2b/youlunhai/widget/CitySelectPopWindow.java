/*
 * Lets the user pick a province, city and optional district from three linked wheel views, then
 * writes the choice into a TextView as dash-joined names. Constructing the dialog reads the
 * current names from that TextView, loads provinces through DBManager and shows itself at once.
 * Its show listener then builds a bottom popup, fills the wheels from the database and positions
 * them on the current names. Picking in one wheel reloads the wheels below it and resets them to
 * their first entry. OK reads the shared name and code fields, updates the TextView, calls
 * CityClickItem and closes the popup, then the dialog.
 */
package com.welmelia.b2b.youlunhai.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.constant.DBManager;
import com.welmelia.b2b.youlunhai.network.bean.AddressBean;
import com.welmelia.b2b.youlunhai.utils.StatusBarUtil;
import com.welmelia.b2b.youlunhai.utils.StringUtil;
import com.welmelia.b2b.youlunhai.widget.loopview.LoopView;
import com.welmelia.b2b.youlunhai.widget.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class CitySelectPopWindow extends Dialog implements View.OnClickListener{
    Activity mContext;
    View emptyDialog;
    View view;
    PopupWindow cPopupWindow;
    LoopView lv1,lv2,lv3;
    TextView tv_txt,ok;
    /**
     * Current names and codes of the province, city and district, kept in step by the wheel
     * listeners and reported by OK. d is empty when no district applies, and OK then writes only
     * two parts.
     */
    String
            p="",pCode="",
                    c="",cCode="",
                            d="",dCode="";
    CityClickItem ci;
    /**
     * Rows loaded by DBManager. citys and districts are the same list objects reloaded for
     * whichever province or city is current, so their indexes match the second and third wheels.
     */
    private List<AddressBean> provinces = new ArrayList<>();
    private List<AddressBean> citys = new ArrayList<>();
    private List<AddressBean> districts = new ArrayList<>();
    private DBManager dbManager;
    /**
     * The passed codes are kept as given; only the names are parsed from tv_txt. Building the
     * dialog also shows it, so no separate show call is needed.
     */
    public CitySelectPopWindow(Activity mContext, TextView tv_txt,String provinceCode, String cityCode,String dCode,CityClickItem ci) {
        super(mContext, R.style.TranslucentTheme);
        this.mContext=mContext;
        this.tv_txt=tv_txt;
        this.ci=ci;
        pCode=provinceCode;
        cCode=cityCode;
        this.dCode=dCode;
        // The text is read as province-city[-district]. "A-B-C" with a non-empty dCode gives p=A,
        // c=B, d=C, while an empty dCode ignores any third part. Text without a dash leaves all
        // names empty, which makes initPop start from the first entries.
        if(tv_txt.getText().toString().contains("-")) {
            p=tv_txt.getText().toString().split("-")[0];
            c=tv_txt.getText().toString().split("-")[1];
            if(dCode.equals("")){
                d="";
            }else {
                d=tv_txt.getText().toString().split("-")[2];
            }
        }else{
            p="";c="";d="";
        }
        dbManager = new DBManager(mContext);
        dbManager.provinces(provinces);
        initDialog(mContext);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_ok:
                // Writes the two- or three-part form that the constructor parses.
                if(d.equals("")) {
                    tv_txt.setText(p + "-" + c);
                }else{
                    tv_txt.setText(p + "-" + c+"-"+d);
                }
                if(ci!=null) ci.item(  pCode,  cCode,  dCode,  p,  c,  d);
                // Only the popup is dismissed here; its dismiss listener closes the dialog after
                // the animation delay.
                miss();
                break;
        }
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    public interface CityClickItem{
        void item(String provinceCode, String cityCode,String dCode, String provinceStr, String cityStr,String district);
    }

    /**
     * Sets up a dimmed dialog whose only content is an empty view, used as the popup's anchor,
     * then shows it. The popup itself is built in the show listener, once the dialog's window is
     * up.
     */
    public void initDialog(final Context context) {
        emptyDialog = LayoutInflater.from(context).inflate(R.layout.dialog_empty, null);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.5f;
        StatusBarUtil.setColorForSwipeBack(mContext, mContext.getResources().getColor(R.color.color_title));
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setContentView(emptyDialog);
        setCanceledOnTouchOutside(true);

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dia) {
                //dialog 弹出之后
                initPop();

            }
        });
        show();
    }

    public void initPop() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_pop_select_city_item, null);
        ok =view.findViewById(R.id.tv_ok);
        lv1 = (LoopView) view.findViewById(R.id.lv1);
        lv2 = (LoopView) view.findViewById(R.id.lv2);
        lv3 = (LoopView) view.findViewById(R.id.lv3);
        ok.setOnClickListener(this);
        lv1.setNotLoop();
        lv2.setNotLoop();
        lv3.setNotLoop();
        // Changing province reloads its cities and jumps the city wheel to the first one. It then
        // applies the same reset to districts, so names and codes stay aligned with the visible
        // entries. citys.get(0) is read unchecked, so each province needs at least one city.
        lv1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                p=provinces.get(index).data;
                pCode=provinces.get(index).id;
                dbManager.citys(citys,pCode);
                List<String> cList = new ArrayList<>();
                cList.clear();
                for (int i = 0; i < citys.size(); i++) {
                    cList.add(citys.get(i).data);
                }
                lv2.setItems(cList);
                lv2.setCurrentPosition(0);
                c=citys.get(0).data;
                cCode=citys.get(0).id;
                dbManager.districts(districts,cCode);
                List<String> dList = new ArrayList<>();
                dList.clear();
                for (int i = 0; i < districts.size(); i++) {
                    dList.add(districts.get(i).data);
                }
                lv3.setItems(dList);
                // A city without districts clears the district, so OK writes just province-city.
                if(dList.size()==0){
                    d="";
                    dCode="";
                }else {
                    lv3.setCurrentPosition(0);
                    d = districts.get(0).data;
                    dCode=districts.get(0).id;
                }
            }
        });
        // Changing city repeats the district half of the province handler and leaves the province
        // fields as they are.
        lv2.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                c=citys.get(index).data;
                cCode=citys.get(index).id;
                dbManager.districts(districts,cCode);
                List<String> dList = new ArrayList<>();
                dList.clear();
                for (int i = 0; i < districts.size(); i++) {
                    dList.add(districts.get(i).data);
                }
                lv3.setItems(dList);
                if(dList.size()==0){
                    d="";
                    dCode="";
                }else {
                    lv3.setCurrentPosition(0);
                    d = districts.get(0).data;
                    dCode=districts.get(0).id;
                }
            }
        });
        lv3.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The empty check covers a city with no districts, where the wheel has no rows for
                // the index.
                if(districts.size()==0){
                    d="";
                    dCode="";
                }else {
                    d = districts.get(index).data;
                    dCode=districts.get(index).id;
                }
            }
        });
        // Initial fill: cities follow the province at lv1's current selected index and districts
        // follow the city at lv2's, before any initial positions are set.
        List<String> pList = new ArrayList<>();
        pList.clear();
        for (int i = 0; i < provinces.size(); i++) {
            pList.add(provinces.get(i).data);
        }
        lv1.setItems(pList);
        dbManager.citys(citys,provinces.get(lv1.getSelectedItem()).id);
        List<String> cList = new ArrayList<>();
        cList.clear();
        for (int i = 0; i < citys.size(); i++) {
            cList.add(citys.get(i).data);
        }
        lv2.setItems(cList);
        dbManager.districts(districts,citys.get(lv2.getSelectedItem()).id);
        List<String> dList = new ArrayList<>();
        dList.clear();
        for (int i = 0; i < districts.size(); i++) {
            dList.add(districts.get(i).data);
        }
        lv3.setItems(dList);
        // Without a prior value, the first province, city and district become the defaults; a
        // first city with no districts leaves the district empty.
        if(StringUtil.isEmpty(p)){
            lv1.setInitPosition(0);
            lv2.setInitPosition(0);
            lv3.setInitPosition(0);
            p=provinces.get(0).data;
            pCode=provinces.get(0).id;
            c=citys.get(0).data;
            cCode=citys.get(0).id;
            if(districts.size()==0){
                d="";
                dCode="";
            }else {
                d=districts.get(0).data;
                dCode=districts.get(0).id;
            }
        }else{
            // The province and city are matched by name, their lists are reloaded and the wheels
            // are positioned on the match. The district is positioned only if d is non-empty. The
            // codes keep the constructor's values here, and if no name matches, the wheels keep
            // the lists loaded above.
            for(int i=0;i<provinces.size();i++){
                if(provinces.get(i).data.equals(p)){
                    lv1.setInitPosition(i);
                    dbManager.citys(citys,provinces.get(i).id);
                    List<String> cList0 = new ArrayList<>();
                    cList0.clear();
                    for (int j = 0; j < citys.size(); j++) {
                        cList0.add(citys.get(j).data);
                    }
                    lv2.setItems(cList0);
                    for(int k=0;k<citys.size();k++){
                        if(citys.get(k).data.equals(c)){
                            lv2.setInitPosition(k);
                            dbManager.districts(districts,citys.get(k).id);
                            List<String> dList0 = new ArrayList<>();
                            dList0.clear();
                            for (int s = 0; s < districts.size(); s++) {
                                dList0.add(districts.get(s).data);
                            }
                            lv3.setItems(dList0);
                            if(!d.equals("")){
                                for(int l=0;l<districts.size();l++){
                                    if(districts.get(l).data.equals(d)){
                                        lv3.setInitPosition(l);
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
        // The panel spans the width, wraps its content and slides in from the bottom. PopupWindow
        // needs a background drawable on older Android versions for outside touches to dismiss it.
        cPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        cPopupWindow.setFocusable(true);
        cPopupWindow.setOutsideTouchable(true);
        cPopupWindow.update();
        ColorDrawable dw = new ColorDrawable(0x90000000);
        cPopupWindow.setBackgroundDrawable(dw);
        cPopupWindow.setAnimationStyle(R.style.share_pop);
        cPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // dismiss here closes the enclosing dialog.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 300);//目的是等pop消失后dialog再消失，pop设置了动画
            }
        });
        cPopupWindow.showAtLocation(emptyDialog, Gravity.BOTTOM, 0, 0);

    }
    /**
     * Dismisses the popup only if it exists and is showing; the dialog then follows through the
     * popup's dismiss listener.
     */
    private void miss(){
        if (cPopupWindow!=null&&cPopupWindow.isShowing()) {
            cPopupWindow.dismiss();
        }
    }
}
