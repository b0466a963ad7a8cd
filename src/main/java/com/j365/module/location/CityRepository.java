/*
 * Loads the raw cities resource once into a map from each province to its array of cities, then
 * serves lookups from that cache. getInstance builds it on first use, and nothing changes the map
 * afterwards.
 */
package com.j365.module.location;

import android.content.Context;

import com.j365.finance.R;
import com.j365.module.network.ApiClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Provinces and their cities from res/raw/cities: one province a line, "province:city,city,...".
 */
public class CityRepository {
    private static final String TAG = CityRepository.class.getSimpleName();
    private static CityRepository instance;

    /**
     * A linked map, so getProvinceNames returns provinces in file order; a repeated province
     * replaces its cities but keeps its first position.
     */
    final Map<String, String[]> cities = new LinkedHashMap<String, String[]>();

    private CityRepository(Context context) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(R.raw.cities), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                // Lines with no colon or a leading colon are skipped. "P:a,b," maps P to [a, b],
                // because split drops trailing empty strings.
                if (colon > 0) {
                    cities.put(line.substring(0, colon), line.substring(colon + 1).split(","));
                }
            }
        } catch (IOException e) {
            // On a read error the map keeps the lines read so far, and the instance is still
            // created and cached.
            e.printStackTrace();
        } finally {
            ApiClient.closeQuietly(reader);
        }
    }

    public static synchronized CityRepository getInstance(Context context) {
        if (instance == null) {
            // Uses the application context, so the cached instance holds no reference to an
            // activity.
            instance = new CityRepository(context.getApplicationContext());
        }
        return instance;
    }

    public String[] getProvinceNames() {
        return cities.keySet().toArray(new String[cities.size()]);
    }

    public String[] getCities(String province) {
        // An unknown or null province yields a new empty array. A known one returns the cached
        // array itself, so callers must not modify it.
        String[] list = cities.get(province);
        return list == null ? new String[0] : list;
    }
}
