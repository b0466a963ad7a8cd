/*
 * Checks the shared CityRepository: the province list has 34 entries, one province lists a known
 * city, and an unknown province gives an empty array rather than null.
 */
package com.j365.module.location;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CityRepositoryTest {

    @Test
    public void provincesListTheirCities() {
        CityRepository cities = CityRepository.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(34, cities.getProvinceNames().length);
        assertTrue(Arrays.asList(cities.getProvinceNames()).contains("广东"));
        assertTrue(Arrays.asList(cities.getCities("广东")).contains("深圳"));
    }

    @Test
    public void unknownProvinceGivesEmptyList() {
        // Length 0 rather than null, so callers can loop over the result without a null check.
        assertEquals(0, CityRepository.getInstance(RuntimeEnvironment.getApplication()).getCities("Atlantis").length);
    }
}
