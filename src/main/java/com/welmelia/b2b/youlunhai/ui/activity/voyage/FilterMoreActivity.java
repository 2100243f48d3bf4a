/*
 * Advanced voyage filter screen. It restores the caller's filter values from intent extras, shows
 * them as preselected options in six FlowView rows plus a typed date field, and re-queries the
 * result count after each change. initView reads the extras into the string fields; processLogic
 * installs the date-field watcher, then initData fills the rows and calls getData. getData turns
 * the current selections back into those same fields, posts a search request and writes the total
 * onto tv_ok. On tv_ok the same conversion runs and the strings go back to the caller with result
 * code 200; tv_clear rebuilds every row with nothing selected.
 */
package com.welmelia.b2b.youlunhai.ui.activity.voyage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.framework.UIManager;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.request.RequestVoyage;
import com.welmelia.b2b.youlunhai.network.response.RsponseListNum;
import com.welmelia.b2b.youlunhai.ui.activity.publiccl.CalendarPickActivity;
import com.welmelia.b2b.youlunhai.utils.StringUtil;
import com.welmelia.b2b.youlunhai.widget.flowviews.global.OnFlowClickListener;
import com.welmelia.b2b.youlunhai.widget.flowviews.view.FlowView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 高级筛选
 */
public class FilterMoreActivity extends BaseActivity {



    @Bind(R.id.fv_boat)
    FlowView fv_boat           ;
    @Bind(R.id.fv_startport)
    FlowView fv_startport      ;
    @Bind(R.id.fv_startcity)
    FlowView fv_startcity      ;
    @Bind(R.id.fv_date)
    FlowView fv_date           ;
    @Bind(R.id.fv_road)
    FlowView fv_road           ;
    @Bind(R.id.fv_day)
    FlowView fv_day           ;
    @Bind(R.id.et_date)
    EditText et_date           ;
    @Bind(R.id.tv_ok)
    TextView tv_ok           ;


    /**
     * These hold the current filter values, each a comma-joined list of option labels, or null
     * when nothing is chosen. They are read from the extras, used by initData to preselect
     * options, overwritten by getData and the tv_ok branch, and sent back under the same extra
     * keys.
     */
    String starCity            ;
    String targetcity          ;
    String ship                ;
    String trivalTime          ;
    /**
     * minDay and maxDay hold the trip-length bounds as strings: 4 and 6, 7 and 8, or 9 with no
     * maximum.
     */
    String minDay              ;
    String maxDay              ;
    String voyageStartCity     ;




    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_filter_more);
    }

    /**
     * Copies the seven filter extras into the fields. Any extra that StringUtil.isNotEmpty rejects
     * is stored as null, so later checks treat it as unset.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        if (StringUtil.isNotEmpty( getIntent().getStringExtra("starCity"))){
            starCity =   getIntent().getStringExtra("starCity");
        }else   starCity = null;

        if (StringUtil.isNotEmpty( getIntent().getStringExtra("targetcity"))){
            targetcity =   getIntent().getStringExtra("targetcity");
        }else   targetcity = null;

        if (StringUtil.isNotEmpty( getIntent().getStringExtra("ship"))){
            ship =   getIntent().getStringExtra("ship");
        }else   ship = null;

        if (StringUtil.isNotEmpty( getIntent().getStringExtra("trivalTime"))){
            trivalTime =   getIntent().getStringExtra("trivalTime");
        }else   trivalTime = null;

        if (StringUtil.isNotEmpty( getIntent().getStringExtra("minDay"))){
            minDay =   getIntent().getStringExtra("minDay");
        }else   minDay = null;

        if (StringUtil.isNotEmpty( getIntent().getStringExtra("maxDay"))){
            maxDay =   getIntent().getStringExtra("maxDay");
        }else   maxDay = null;

        if (StringUtil.isNotEmpty( getIntent().getStringExtra("voyageStartCity"))){
            voyageStartCity =   getIntent().getStringExtra("voyageStartCity");
        }else   voyageStartCity = null;


    }

    @Override
    protected void setListener() {

        // Each multi-select row recounts results right after its own selection handling runs, so
        // the label on tv_ok follows every tap.
        fv_road.setOnFlowClickListener(new OnFlowClickListener(){
            @Override
            public void onClickedView(View view, Object clickTag, int position, int selectType) {
                super.onClickedView(view, clickTag, position, selectType);
                getData();
            }
        });
        fv_date.setOnFlowClickListener(new OnFlowClickListener(){
            @Override
            public void onClickedView(View view, Object clickTag, int position, int selectType) {
                super.onClickedView(view, clickTag, position, selectType);
                getData();
            }
        });

        fv_startport.setOnFlowClickListener(new OnFlowClickListener(){
            @Override
            public void onClickedView(View view, Object clickTag, int position, int selectType) {
                super.onClickedView(view, clickTag, position, selectType);
                getData();
            }
        });

        fv_startcity.setOnFlowClickListener(new OnFlowClickListener(){
            @Override
            public void onClickedView(View view, Object clickTag, int position, int selectType) {
                super.onClickedView(view, clickTag, position, selectType);
                getData();
            }
        });

        fv_boat.setOnFlowClickListener(new OnFlowClickListener(){
            @Override
            public void onClickedView(View view, Object clickTag, int position, int selectType) {
                super.onClickedView(view, clickTag, position, selectType);
                getData();
            }
        });

        // The day row is single-select but can be deselected. The field last holds the row's
        // lastSelected value as captured in startAnimation. A click whose position equals it
        // rebuilds the row before getData recomputes minDay and maxDay.
        fv_day.setOnFlowClickListener(new OnFlowClickListener(){
            @Override
            public void startAnimation(View view, int distance) {
                super.startAnimation(view, distance);
                last=fv_day.lastSelected;
            }

            @Override
            public void onClickedView(View view, Object clickTag, int position, int selectType) {
                super.onClickedView(view, clickTag, position, selectType);
                if (last==position){

                    // Rebuilding with the same labels and layout as initData, but with index -1,
                    // leaves no option selected.
                    fv_day.setAttr(R.color.black, R.drawable.shape_grayf5_bg)
                            .setSelectedAttr(R.color.black, R.drawable.shape_gold_bg)
                            .addViewSingle(new String[]{"4-6","7-8","9+"}, R.layout.textview_flow_date, -1,1,false).setUseSelected(true);
                }
                getData();
            }
        });


    }

    /**
     * setEdit runs before initData so the hint and the text watcher already exist when initData
     * may write a restored date into et_date.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {



        setEdit();  //设置输入框日期

        initData(false);


    }


    /**
     * Fills every FlowView from its option list and, unless clear is true, preselects the options
     * whose labels appear in the matching filter field; it finishes by calling getData. With clear
     * set to true (from tv_clear), it passes empty selection lists and -1 for the day row,
     * although the parsed state is still computed.
     */
    private  void  initData(boolean clear){
        List<Integer> ship_lastSelected = new ArrayList<>();
        List<Integer> startcity_lastSelected = new ArrayList<>();
        List<Integer> date_lastSelected = new ArrayList<>();
        List<Integer> road_lastSelected = new ArrayList<>();
        List<Integer> port_lastSelected = new ArrayList<>();
        String typedDate = null;
        // Labels come from taretCityList in list order, so a selected index i maps back to
        // taretCityList.get(i) in getData and in the tv_ok branch.
        String[] road_data  =   new String[taretCityList.size()];
        for(int i=0;i<taretCityList.size();i++) road_data[i]=taretCityList.get(i).targetCity;

        //目的地
        if (StringUtil.isNotEmpty(targetcity)){
            // A comma-joined value is split, and every option equal to any piece is selected, in
            // option order. For example, "A,C" against labels [A,B,C] gives [0,2]. A piece
            // repeated in the value adds its index twice, and a piece that matches no label is
            // dropped.
            if (targetcity.contains(",")){
                for(int  i=0;i<road_data.length;i++){
                    for(int  j=0;j<targetcity.split(",").length;j++){
                        if (road_data[i].equals(targetcity.split(",")[j])){
                            road_lastSelected.add(i);
                        }
                    }
                }
            }else{
                for(int  i=0;i<road_data.length;i++){
                    if (road_data[i].equals(targetcity)){
                        road_lastSelected.add(i);
                    }
                }
            }
        }else{
            // An empty or null value leaves nothing preselected.
            road_lastSelected.clear();
        }

        fv_road.setAttr(R.color.black, R.drawable.shape_grayf5_bg)
                .setSelectedAttr(R.color.black, R.drawable.shape_gold_bg)
                .addViewMutileWithTitle(road_data, "",R.layout.textview_flow_title,R.layout.textview_flow_l, clear?new ArrayList<Integer>():road_lastSelected,1);


        //出发时间
        String[] date_data  =   new String[sailTime.size()];
        // sailTime supplies the labels here and is also handed to addViewMutileWithTitle below as
        // the per-entry data for this row.
        for(int i=0;i<sailTime.size();i++) date_data[i]=sailTime.get(i).activityName;
        if (StringUtil.isNotEmpty(trivalTime)){
            if (trivalTime.contains(",")){
                for(int  i=0;i<date_data.length;i++){
                    for(int  j=0;j<trivalTime.split(",").length;j++){
                        if (date_data[i].equals(trivalTime.split(",")[j])){
                            date_lastSelected.add(i);
                        }
                    }
                }
            }else{
                // A single value shorter than 7 characters is matched as an option label. A longer
                // one is read as 20yymmdd from a typed entry: it is cut into yy, mm and dd and
                // shown in et_date as "yy mm dd" instead of selecting an option.
                if (trivalTime.length()<7){
                    for(int  i=0;i<date_data.length;i++){
                        if (date_data[i].equals(trivalTime)){
                            date_lastSelected.add(i);
                        }
                    }
                }else{
                    //特殊日期
                    years = trivalTime.substring(2,4); //年
                    months = trivalTime.substring(4,6); //月
                    days = trivalTime.substring(6,8); //日
                    typedDate = years+" "+months+" "+days;


                }

            }
        }else{
            date_lastSelected.clear();
        }

        // Unlike the other rows, this call also receives sailTime and an extra textview_flow_black
        // layout.
        fv_date.setAttr(R.color.black, R.drawable.shape_grayf5_bg)
                .setSelectedAttr(R.color.black, R.drawable.shape_gold_bg)
                .addViewMutileWithTitle(date_data, sailTime,"",R.layout.textview_flow_title,R.layout.textview_flow_black,R.layout.textview_flow_l, clear?new ArrayList<Integer>():date_lastSelected,1);


        //出发地点
        String[] city_data  =   new String[startCityList.size()];
        // fv_startport is filled from startCityList and fv_startcity from voyageStartCityList.
        // getData and the tv_ok branch read each row back through the same list, so this pairing
        // must stay consistent.
        for(int i=0;i<startCityList.size();i++) city_data[i]=startCityList.get(i).cityName;
        if (StringUtil.isNotEmpty(starCity)){
            if (starCity.contains(",")){
                for(int  i=0;i<city_data.length;i++){
                    for(int  j=0;j<starCity.split(",").length;j++){
                        if (city_data[i].equals(starCity.split(",")[j])){
                            startcity_lastSelected.add(i);
                        }
                    }
                }
            }else{
                for(int  i=0;i<city_data.length;i++){
                    if (city_data[i].equals(starCity)){
                        startcity_lastSelected.add(i);
                    }
                }
            }
        }else{
            startcity_lastSelected.clear();
        }

        fv_startport.setAttr(R.color.black, R.drawable.shape_grayf5_bg)
                .setSelectedAttr(R.color.black, R.drawable.shape_gold_bg)
                .addViewMutileWithTitle(city_data, "",R.layout.textview_flow_title,R.layout.textview_flow_l, clear?new ArrayList<Integer>():startcity_lastSelected,1);


        //出发城市
        String[] port_data  =   new String[voyageStartCityList.size()];
        for(int i=0;i<voyageStartCityList.size();i++) port_data[i]=voyageStartCityList.get(i).cityName;
        if (StringUtil.isNotEmpty(voyageStartCity)){
            if (voyageStartCity.contains(",")){
                for(int  i=0;i<port_data.length;i++){
                    for(int  j=0;j<voyageStartCity.split(",").length;j++){
                        if (port_data[i].equals(voyageStartCity.split(",")[j])){
                            port_lastSelected.add(i);
                        }
                    }
                }
            }else{
                for(int  i=0;i<port_data.length;i++){
                    if (port_data[i].equals(voyageStartCity)){
                        port_lastSelected.add(i);
                    }
                }
            }
        }else{
            port_lastSelected.clear();
        }
        fv_startcity.setAttr(R.color.black, R.drawable.shape_grayf5_bg)
                .setSelectedAttr(R.color.black, R.drawable.shape_gold_bg)
                .addViewMutileWithTitle(port_data, "",R.layout.textview_flow_title,R.layout.textview_flow_l, clear?new ArrayList<Integer>():port_lastSelected,1);


        //邮轮
        String[] data  =   new String[cruiseList.size()];
        // Cruise names label fv_boat, which is the only row using the textview_flow item layout.
        for(int i=0;i<cruiseList.size();i++) data[i]=cruiseList.get(i).cruiseName;
        if (StringUtil.isNotEmpty(ship)){
            if (ship.contains(",")){
                for(int  i=0;i<data.length;i++){
                    for(int  j=0;j<ship.split(",").length;j++){
                        if (data[i].equals(ship.split(",")[j])){
                            ship_lastSelected.add(i);
                        }
                    }
                }
            }else{
                for(int  i=0;i<data.length;i++){
                    if (data[i].equals(ship)){
                        ship_lastSelected.add(i);
                    }
                }
            }
        }else{
            ship_lastSelected.clear();
        }


        fv_boat.setAttr(R.color.black, R.drawable.shape_grayf5_bg)
                .setSelectedAttr(R.color.black, R.drawable.shape_gold_bg)
                .addViewMutileWithTitle(data, "",R.layout.textview_flow_title,R.layout.textview_flow, clear?new ArrayList<Integer>():ship_lastSelected,1);





        //天数
        int  last  = -1;
        // This local last shadows the field of the same name. It maps minDay 4, 7 and 9 to day-row
        // index 0, 1 and 2; any other or empty value gives -1, meaning no selection. maxDay is not
        // consulted.
        if (StringUtil.isNotEmpty(minDay)){
            if (minDay.equals("4")){
                last=0;
            }else  if (minDay.equals("7")){
                last=1;
            }else  if (minDay.equals("9")){
                last=2;
            }
        }else{
            last=-1;
        }

        // addViewSingle builds the three fixed trip-length options. Their order must match the
        // index checks in getData and in the tv_ok branch.
        fv_day.setAttr(R.color.black, R.drawable.shape_grayf5_bg)
                .setSelectedAttr(R.color.black, R.drawable.shape_gold_bg)
                .addViewSingle(new String[]{"4-6","7-8","9+"}, R.layout.textview_flow_date, clear?-1:last,1,false).setUseSelected(true);

        // A restored typed date goes into et_date. Through the length-8 check, it then overrides
        // the fv_date selection in the request that getData builds next.
        if (typedDate != null){
            et_date.setText(typedDate);
            et_date.setSelection(et_date.getText().toString().length());
        }

        // Recounts once with the restored or cleared selections, so tv_ok shows a total both on
        // opening and after clearing.
        getData();


    }




    /**
     * Handles the four views bound to it; based on the view id it opens the date picker, clears
     * the filters, goes back, or returns the filters.
     */
    @OnClick({R.id.iv_date,R.id.tv_back,R.id.tv_clear,R.id.tv_ok})
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_date:
                //选择日历
                Bundle bundle0 = new Bundle();
                // Only a complete 8-character "yy mm dd" entry is passed on, prefixed with "20"
                // and with its spaces kept; otherwise the picker gets an empty string. Request
                // code 100 is matched in onActivityResult.
                if (et_date.getText().toString().length()==8){
                    bundle0.putString("date", "20" + et_date.getText().toString());
                }else  bundle0.putString("date", "");
                UIManager.turnToActForResult(getContext(), CalendarPickActivity.class, bundle0,100);
                break;

            // Empties the typed date and forgets the sailing time and the day selection, then
            // rebuilds all rows with nothing selected. initData's closing getData refreshes the
            // count.
            case R.id.tv_clear:
                //清除日期
                et_date.setText("");
                trivalTime=null;
                last=-1;
                initData(true);
                break;

            case R.id.tv_back:  //返回
                // Back finishes without setting a result.
                finish();
                break;

            // Repeats getData's conversion of the selections into the filter fields, then hands
            // them back to the caller instead of posting a request.
            case R.id.tv_ok:  //确定


                //邮轮

                if(fv_boat.getSelecteds().size()>0){
                    StringBuffer sBuffer = new StringBuffer();
                    for(int i=0;i<fv_boat.getSelecteds().size();i++) {

                        // Each selected value is an index into cruiseList. Names are joined with a
                        // comma between entries and none after the last.
                        sBuffer.append(cruiseList.get((int) fv_boat.getSelecteds().get(i)).cruiseName);
                        if(i!=fv_boat.getSelecteds().size()-1)  sBuffer.append(",");

                    }
                    ship          =sBuffer.toString().length()==0?null:sBuffer.toString();
                }else     ship =null;

                //出发城市

                if(fv_startcity.getSelecteds().size()>0){
                    StringBuffer sBuffer1 = new StringBuffer();
                    for(int i=0;i<fv_startcity.getSelecteds().size();i++) {
                        sBuffer1.append(voyageStartCityList.get((int) fv_startcity.getSelecteds().get(i)).cityName);
                        if(i!=fv_startcity.getSelecteds().size()-1)   sBuffer1.append(",");
                    }
                    voyageStartCity       = sBuffer1.toString().length()==0?null:sBuffer1.toString();
                }else   voyageStartCity =null;




                //出发地点
                if(fv_startport.getSelecteds().size()>0){
                    StringBuffer sBuffer2 = new StringBuffer();
                    for(int i=0;i<fv_startport.getSelecteds().size();i++) {
                        sBuffer2.append(startCityList.get((int) fv_startport.getSelecteds().get(i)).cityName);
                        if(i!=fv_startport.getSelecteds().size()-1) sBuffer2.append(",");
                    }
                    starCity      =sBuffer2.toString().length()==0?null:sBuffer2.toString();


                }else   starCity =null;





                // 目的地
                if(fv_road.getSelecteds().size()>0){
                    StringBuffer sBuffer3 = new StringBuffer();
                    for(int i=0;i<fv_road.getSelecteds().size();i++) {
                        sBuffer3.append(taretCityList.get((int) fv_road.getSelecteds().get(i)).targetCity);
                        if(i!=fv_road.getSelecteds().size()-1)   sBuffer3.append(",");
                    }
                    targetcity       =sBuffer3.toString().length()==0?null:sBuffer3.toString();
                }else  targetcity =null;



                //出发时间
                if(fv_date.getSelecteds().size()>0){
                    StringBuffer sBuffer4 = new StringBuffer();
                    for(int i=0;i<fv_date.getSelecteds().size();i++) {

                        // Entries whose year is "1" are skipped. When the skipped entry is the
                        // last one, the comma before it is left dangling and the endsWith check
                        // strips it. For example, A followed by a skipped entry gives "A," and
                        // then "A".
                        if (!sailTime.get((int)(fv_date.getSelecteds().get(i))).year.equals("1")){
                            sBuffer4.append(sailTime.get((int) fv_date.getSelecteds().get(i)).activityName);
                            if(i!=fv_date.getSelecteds().size()-1)  sBuffer4.append(",");
                        }

                    }
                    trivalTime       =sBuffer4.toString().length()==0?null:sBuffer4.toString();
                    if (trivalTime != null && trivalTime.endsWith(",")) trivalTime=trivalTime.substring(0,trivalTime.length()-1);
                }else   trivalTime   =null;


                //旅行天数
                if (fv_day.lastSelected==0){
                    // Day-row index 0, 1 and 2 maps to 4-6, 7-8 and 9 with no upper bound; no
                    // selection clears both bounds.
                    minDay="4";
                    maxDay="6";
                }else if (fv_day.lastSelected==1){
                    minDay="7";
                    maxDay="8";
                }else if (fv_day.lastSelected==2){
                    minDay="9";
                    maxDay=null;
                }else {
                    minDay=null;
                    maxDay=null;
                }


                //如果输入了日期
                if(StringUtil.isNotEmpty(et_date.getText().toString())&&et_date.getText().toString().length()==8){
                    // A complete typed date wins over any option chosen in fv_date: "yy mm dd"
                    // loses its spaces and gains a "20" prefix, giving 20yymmdd.
                    trivalTime="20"+et_date.getText().toString().replaceAll(" ", "");
                }


                // Each extra uses the key that initView reads, and null marks an unset filter.
                // Result code 200 signals that the filters were confirmed.
                Intent intent = new Intent();
                intent.putExtra("starCity",starCity);
                intent.putExtra("targetcity",targetcity);
                intent.putExtra("ship",ship);
                intent.putExtra("trivalTime",trivalTime);
                intent.putExtra("minDay",minDay);
                intent.putExtra("maxDay",maxDay);
                intent.putExtra("voyageStartCity",voyageStartCity);
                setResult(200, intent);

                finish();

                break;


        }
    }


    /**
     * Rebuilds the filter fields from the rows' current selections and the typed date, then
     * requests matching voyages and shows the total on tv_ok. It must run only after initData has
     * filled the rows, because selected indices are resolved against the lists used there.
     */
    private void getData() {

        //邮轮

        if(fv_boat.getSelecteds().size()>0){
            StringBuffer sBuffer = new StringBuffer();
            for(int i=0;i<fv_boat.getSelecteds().size();i++) {

                sBuffer.append(cruiseList.get((int) fv_boat.getSelecteds().get(i)).cruiseName);
                if(i!=fv_boat.getSelecteds().size()-1)  sBuffer.append(",");

            }
            ship          =sBuffer.toString().length()==0?null:sBuffer.toString();
        }else     ship =null;

        //出发城市

        if(fv_startcity.getSelecteds().size()>0){
            StringBuffer sBuffer1 = new StringBuffer();
            for(int i=0;i<fv_startcity.getSelecteds().size();i++) {
                sBuffer1.append(voyageStartCityList.get((int) fv_startcity.getSelecteds().get(i)).cityName);
                if(i!=fv_startcity.getSelecteds().size()-1)   sBuffer1.append(",");
            }
            voyageStartCity       = sBuffer1.toString().length()==0?null:sBuffer1.toString();
        }else   voyageStartCity =null;




        //出发地点
        if(fv_startport.getSelecteds().size()>0){
            StringBuffer sBuffer2 = new StringBuffer();
            for(int i=0;i<fv_startport.getSelecteds().size();i++) {
                sBuffer2.append(startCityList.get((int) fv_startport.getSelecteds().get(i)).cityName);
                if(i!=fv_startport.getSelecteds().size()-1) sBuffer2.append(",");
            }
            starCity      =sBuffer2.toString().length()==0?null:sBuffer2.toString();


        }else   starCity =null;





        // 目的地
        if(fv_road.getSelecteds().size()>0){
            StringBuffer sBuffer3 = new StringBuffer();
            for(int i=0;i<fv_road.getSelecteds().size();i++) {
                sBuffer3.append(taretCityList.get((int) fv_road.getSelecteds().get(i)).targetCity);
                if(i!=fv_road.getSelecteds().size()-1)   sBuffer3.append(",");
            }
            targetcity       =sBuffer3.toString().length()==0?null:sBuffer3.toString();
        }else  targetcity =null;



        //出发时间
        if(fv_date.getSelecteds().size()>0){
            StringBuffer sBuffer4 = new StringBuffer();
            for(int i=0;i<fv_date.getSelecteds().size();i++) {

                // Applies the same year-"1" skip and trailing-comma trim as the tv_ok branch.
                if (!sailTime.get((int)(fv_date.getSelecteds().get(i))).year.equals("1")){
                    sBuffer4.append(sailTime.get((int) fv_date.getSelecteds().get(i)).activityName);
                    if(i!=fv_date.getSelecteds().size()-1)  sBuffer4.append(",");
                }

            }
            trivalTime       =sBuffer4.toString().length()==0?null:sBuffer4.toString();
            if (trivalTime != null && trivalTime.endsWith(",")) trivalTime=trivalTime.substring(0,trivalTime.length()-1);
        }else   trivalTime   =null;


        //旅行天数
        if (fv_day.lastSelected==0){
            minDay="4";
            maxDay="6";
        }else if (fv_day.lastSelected==1){
            minDay="7";
            maxDay="8";

        }else if (fv_day.lastSelected==2){
            minDay="9";
            maxDay=null;
        }else {
            minDay=null;
            maxDay=null;
        }


        //如果输入了日期
        if(StringUtil.isNotEmpty(et_date.getText().toString())&&et_date.getText().toString().length()==8){
            // A complete typed date overrides the fv_date selection here too.
            trivalTime="20"+et_date.getText().toString().replaceAll(" ", "");
        }


        // RequestVoyage takes the fixed values "1" and "phone" first, then the filter fields, with
        // null in the ninth position.
        RequestVoyage request = new RequestVoyage("1","phone",starCity,targetcity,ship,trivalTime,minDay,maxDay,null,voyageStartCity);
        HttpUtil.post(getContext(), "https://www.cruise-booking.example/b2bnew/voyage/findVouageListBySearch", request, false, new HttpUtil.ResponseCallback<RsponseListNum>() {
            @Override
            public void onSuccess(int statusCode, RsponseListNum info, String rawJsonResponse) {
                // Only status 200 updates the button, and if building the label throws it falls
                // back to a zero count. A failure leaves the previous label unchanged.
                if (info.status==200){
                    try {
                        tv_ok.setText("显示航次（"+info.total+"条结果）");
                    }catch (Exception e){
                        tv_ok.setText("显示航次（0 条结果）");
                    }

                }


            }

            @Override
            public void onFailure(int statusCode, Exception error) {

            }
        });
    }


    /**
     * These date parts are shared by the date watcher, the picker result and initData. The watcher
     * stores a four-digit year here, while the picker result and initData store two digits.
     */
    String years;
    String months;
    String days;

    /**
     * Takes the picker's dash-separated result, keeps the year's last two digits, and zero-pads
     * month and day, so month "5" becomes "05". It writes "yy mm dd" into et_date. A null intent
     * returns early.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null == data)      return;
        if (requestCode == 100) {
            String date = data.getStringExtra("date");  //date 例如2016-05-20

            years = date.split("-")[0].substring(2,4);
            months = date.split("-")[1].length()<2?"0"+date.split("-")[1]:date.split("-")[1];
            days = date.split("-")[2].length()<2?"0"+date.split("-")[2]:date.split("-")[2];

            // Writing 8 characters runs the watcher. If the field held fewer characters before,
            // its length-8 branch clamps the day and calls getData.
            et_date.setText(years+" "+months+" "+days);
            et_date.setSelection(et_date.getText().toString().length());
        }
    }


    /**
     * last is the day row's previous selection; the fv_day listener uses it and tv_clear resets
     * it. length is the date text's length before each edit, set in beforeTextChanged.
     */
    int last=-1;
    int length=0;
    /**
     * Shows today's date as the hint in "yy  mm  dd" form. It also installs a watcher that formats
     * typing into "yy mm dd", with one space after the year and after the month, and clamps the
     * month and day.
     */
    public void setEdit(){

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int lastMonth = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1 before padding.
        lastMonth = lastMonth+1;
        et_date.setHint(("" + year).substring(2,4) + "  " + (lastMonth < 10 ?  "0" + lastMonth : "" + lastMonth) + "  " + (day < 10 ? "0" + day : "" + day));


        et_date.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Recording the old length lets afterTextChanged tell typing (text got longer)
                // from deleting (text got shorter). The watcher's own setText calls re-enter here,
                // and an equal-length rewrite falls through both branches, which ends the
                // re-entry.
                length = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String date = s.toString();
                int length2 = date.length();
                if(length < length2){
                    // Once two year digits are typed, the four-digit year is kept in years and the
                    // separator space is appended.
                    if (length2==2){
                        years = "20"+date.substring(0,2);
                        et_date.setText(date+" ");
                        et_date.setSelection(et_date.getText().toString().length());
                    }
                    // Three characters with no space appear when a digit follows the year
                    // directly, for example after the separator was backspaced. A month digit
                    // above 1 is zero-padded and followed by a space, so "165" becomes "16 05 ". A
                    // 0 or 1 waits for a second digit.
                    if (length2==3&&date.trim().length()==3){
                        String month_one = date.substring(2,3);
                        if (Integer.valueOf(month_one)>1){
                            month_one = "0"+month_one;
                            months = month_one;
                            et_date.setText(date.substring(0,2)+" "+month_one+" ");
                            et_date.setSelection(et_date.getText().toString().length());
                        }else{
                            et_date.setText(date.substring(0,2)+" "+date.substring(2,3));
                            et_date.setSelection(et_date.getText().toString().length());
                        }
                    }
                    // A first month digit above 1 can only be a one-digit month, so it is
                    // zero-padded. Rewriting to 5 characters re-enters the watcher, and its
                    // length-5 branch then adds the next space.
                    if (length2==4){
                        String month2 = date.substring(3,4);
                        if (Integer.valueOf(month2)>1){
                            month2 = "0"+month2;
                            months = month2;
                            et_date.setText(date.substring(0,3)+month2);
                            et_date.setSelection(et_date.getText().toString().length());
                        }
                    }
                    // With two month digits, values above 12 become 12 and 00 becomes 01, then the
                    // separator is added.
                    if (length2==5){
                        String month3 = date.substring(3,5);
                        if (Float.valueOf(month3)>12){
                            month3 = "12";
                            months = month3;
                            et_date.setText(date.substring(0,3)+month3+" ");
                            et_date.setSelection(et_date.getText().toString().length());
                        }else{
                            if (month3.equals("00")){
                                month3="01";
                            }
                            months = month3;
                            et_date.setText(date.substring(0,3)+month3+" ");
                            et_date.setSelection(et_date.getText().toString().length());
                        }
                    }
                    // A day digit typed directly after the month, with no space, gets the
                    // separator inserted before it.
                    if (length2==6&&date.trim().length()==6){
                        et_date.setText(date.substring(0,5)+" "+date.substring(5,6));
                        et_date.setSelection(et_date.getText().toString().length());
                    }

                    // For a complete entry, the last day of the month is found by setting the
                    // calendar to day 1 of zero-based month months, which is the following month,
                    // and stepping back one day. For example, months "04" lands on day 30, so a
                    // typed 31 becomes 30; a typed 00 becomes 01. This is skipped while years or
                    // months is still empty, but getData runs either way.
                    if (length2==8){
                        if (StringUtil.isNotEmpty(years)&&StringUtil.isNotEmpty(months)){
                            String day1 = date.substring(6,8);

                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Integer.valueOf(years),Integer.valueOf(months),1);
                            calendar.add(Calendar.DATE, -1);
                            int lastdays = calendar.get(Calendar.DATE);
                            if (day1.equals("00")){
                                day1 = "01";
                                et_date.setText(date.substring(0,6)+day1);
                                et_date.setSelection(et_date.getText().toString().length());
                            }
                            if (Integer.valueOf(day1)>lastdays){   //判断日期是否大于当月最后一天
                                day1 = lastdays+"";
                                et_date.setText(date.substring(0,6)+day1);
                                et_date.setSelection(et_date.getText().toString().length());
                            }
                            days = day1;
                        }
                        getData();

                    }

                }
                // When a deletion leaves a trailing separator (length 3 or 6), the space is
                // trimmed so the next backspace removes a digit.
                if (length > length2){
                    if (length2==3||length2==6){
                        et_date.setText(date.trim());
                        et_date.setSelection(et_date.getText().toString().length());
                    }
                }
            }

        });
    }

}
