/*
 * Serves a province, city and district address hierarchy from a bundled SQLite file. The
 * constructor copies ad.db from the app's assets into its database folder the first time, then
 * opens it and keeps the handle for the object's life. The three query methods append rows to a
 * list the caller supplies. provinces returns every province, while citys and districts filter by
 * a parent id taken from the level above, so callers walk the levels from the top down.
 */
package com.welmelia.b2b.youlunhai.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welmelia.b2b.youlunhai.bean.AddressBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class DBManager {
    private Context mContext;
    private static final String TB_PROVINCE = "province";
    private static final String TB_CITY="city";
    private static final String TB_DISTRICT="district";
    private SQLiteDatabase sqLiteDatabase;
    /**
     * One name serves both the asset file and the copied database file, so the copy only works
     * while they match.
     */
    private String DB_NAME="ad.db";
    public DBManager(Context context){
        mContext=context;
        // 判断路径是否存在
        // the app's own database folder (/data/data/<package>/databases/ on a device)
        String DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
        String dbPath = DB_PATH + DB_NAME;
        File dirFile = new File(DB_PATH);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        // The copy runs only when the target file is absent, so a newer asset is not picked up
        // while an earlier copy exists.
        File file = new File(dbPath);
        if (!file.exists()) {
            // 从assets复制数据库
            try {
                FileOutputStream out = new FileOutputStream(dbPath);
                InputStream in = context.getAssets().open(
                        DB_NAME);
                // Streams the asset in 1 KB chunks. Because write uses readBytes, the last partial
                // chunk is written without stale bytes.
                byte[] buffer = new byte[1024];
                int readBytes = 0;
                while ((readBytes = in.read(buffer)) != -1)
                    out.write(buffer, 0, readBytes);
                in.close();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                // Removes any partial copy, so a truncated file is not later treated as a finished
                // database.
                file.delete();
            }
        }
        // If the copy failed, this opens an empty in-memory database, the later queries find no
        // tables, and the copy is tried again on the next start.
        sqLiteDatabase = file.exists() ? SQLiteDatabase.openOrCreateDatabase(dbPath, null)
                : SQLiteDatabase.create(null);
    }
    /**
     * 获取省份信息
     */
    public void provinces(List<AddressBean> beans) {
        // Appends rather than replaces: the list is never cleared here, so callers clear it first
        // to avoid duplicates. An empty table or a null cursor leaves the list unchanged.
        Cursor cursor = sqLiteDatabase.query(TB_PROVINCE, null, null,
                null, null, null, null);
        if (cursor != null) {
            int length = cursor.getCount();
            if (length > 0) {
                cursor.moveToFirst();
                do {
                    // Each row becomes an AddressBean of (id, name), read from the ProvinceID and
                    // ProvinceNa columns.
                    String proId = cursor.getString(cursor
                            .getColumnIndex("ProvinceID"));
                    String proName = cursor.getString(cursor
                            .getColumnIndex("ProvinceNa"));
                    AddressBean bean = new AddressBean(proId, proName);
                    beans.add(bean);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }

    /**
     * Appends the cities whose ProvinceId column equals proID, passed as a bound query argument.
     * An id with no matching rows leaves beans as it was.
     */
    public void citys(List<AddressBean> beans, String proID) {
        Cursor cursor = sqLiteDatabase.query(TB_CITY, null,
                "ProvinceId=?", new String[]{proID}, null, null, null);
        if (cursor != null) {
            int length = cursor.getCount();
            if (length > 0) {
                cursor.moveToFirst();
                do {
                    String cityName = cursor.getString(cursor
                            .getColumnIndex("CityName"));
                    String cityId = cursor.getString(cursor
                            .getColumnIndex("CityID"));
                    AddressBean bean = new AddressBean(cityId, cityName);
                    beans.add(bean);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }

    /**
     * Same pattern as citys, one level down: districts whose CityID equals cityId, appended as
     * (DistrictID, DistrictNa) pairs.
     */
    public void districts(List<AddressBean> beans, String cityId) {
        Cursor cursor = sqLiteDatabase.query(TB_DISTRICT, null,
                "CityID=?", new String[]{cityId}, null, null, null);
        if (cursor != null) {
            int length = cursor.getCount();
            if (length > 0) {
                cursor.moveToFirst();
                do {
                    String id = cursor.getString(cursor
                            .getColumnIndex("DistrictID"));
                    String name = cursor.getString(cursor
                            .getColumnIndex("DistrictNa"));
                    AddressBean bean = new AddressBean(id, name);
                    beans.add(bean);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }
}
