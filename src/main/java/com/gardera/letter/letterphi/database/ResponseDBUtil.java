/*
 * Reads and writes the response cache table, listing rows newest first by timestamp and trimming
 * old rows on each insert. insert reads the whole sorted list, deletes every row past the first
 * 100, then inserts, so the table can hold 101 rows afterwards. Any exception is logged and insert
 * then returns 0.
 */
package com.gardera.letter.letterphi.database;

import android.content.Context;

import com.baidu.image.utils.LogUtil;

import java.util.List;

public class ResponseDBUtil extends AppBaseDatabaseUtil<ResponseDBModel> {
    ResponseDBUtil(Context context, String fileName) {
        super(context, fileName, new ResponseMetaData());
    }

    @Override
    public List<ResponseDBModel> findList() {
        // Sorting by timestamp descending puts the newest rows at the low indices, which the trim
        // in insert relies on.
        return super.findList("timestamp desc");
    }

    @Override
    public long insert(final ResponseDBModel item) {
        long result = 0;
        try {
            // keep only the newest 100 cached responses
            List<ResponseDBModel> dataList = findList();
            if (dataList != null && dataList.size() > 100) {
                // With 105 rows, indices 100 to 104 are the five oldest and each is deleted by
                // rowId.
                List<ResponseDBModel> deleteItems = dataList.subList(100, dataList.size());
                for (ResponseDBModel item2 : deleteItems) {
                    delete(item2.rowId);
                }
            }
            result = super.insert(item);
        } catch (Exception e) {
            LogUtil.e(ResponseDBUtil.class.getSimpleName(), e);
        }
        return result;
    }

    /**
     * 根据type、request查出本地相应的数据
     */
    public ResponseDBModel find(final String type, final String request) {
        // Both values are bound to the placeholders, so neither is pasted into the SQL text.
        return super.find(
                "type=? and request=?",
                new String[]{type, request});
    }

}
