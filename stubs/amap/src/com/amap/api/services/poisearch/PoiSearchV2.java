// Plain stand-in for AMap (com.amap): keyword search in the stand-in place list (core.Places): a substring of the name or
// address, within the query city when city-limited (else that city first), paged by pageSize/pageNum
// (pages from 1; 0 counts as 1), answered on the main thread with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.core.Places;
import java.util.ArrayList;
import java.util.List;

public class PoiSearchV2 {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int code);
        void onPoiItemSearched(PoiItemV2 item, int code);
    }

    public static class Query {
        private final String keyword, city;
        private boolean cityLimit;
        private int pageSize = 20, pageNum = 1;

        public Query(String keyword, String category, String city) { this.keyword = keyword; this.city = city; }

        public boolean isCityLimit() { return cityLimit; }
        public void setCityLimit(boolean limit) { cityLimit = limit; }
        public int getPageSize() { return pageSize; }
        public void setPageSize(int size) { pageSize = size; }
        public int getPageNum() { return pageNum; }
        public void setPageNum(int num) { pageNum = num; }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) { this.query = query; }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    public void searchPOIAsyn() {
        List<PoiItemV2> all = Places.search(query.keyword, query.city, query.cityLimit);
        int from = Math.min(all.size(), Math.max(0, query.pageNum - 1) * query.pageSize);
        ArrayList<PoiItemV2> page = new ArrayList<>(all.subList(from, Math.min(all.size(), from + query.pageSize)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(new PoiResultV2(page), 1000);
        });
    }
}
