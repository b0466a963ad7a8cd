package com.j365.finance.home;

import com.j365.module.bean.OnlineTestData;

import java.util.Comparator;

/**
 * Orders online test items ascending by sortnumber. compare returns o1 minus o2, so 2 against 5
 * gives -3 and item 2 comes first.
 */
class SortNumberComparator implements Comparator<OnlineTestData.Data>
{
    final ExerciseActivity activity;

    SortNumberComparator(ExerciseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public int compare(OnlineTestData.Data o1, OnlineTestData.Data o2)
    {
        return o1.sortnumber - o2.sortnumber;
    }
}
