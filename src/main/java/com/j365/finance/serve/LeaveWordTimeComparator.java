/*
 * Orders leave-word rows by lwtime, newest first, for sorting a refreshed page.
 */
package com.j365.finance.serve;

import com.j365.module.bean.LeaveWord;

import java.util.Comparator;

class LeaveWordTimeComparator implements Comparator<LeaveWord.Data> {
  final LeaveWordListSubscriber subscriber;

  LeaveWordTimeComparator(LeaveWordListSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override public int compare(LeaveWord.Data lhs, LeaveWord.Data rhs) {
    return compareByTime(lhs, rhs);
  }

  // Newest first
  public int compareByTime(LeaveWord.Data lhs, LeaveWord.Data rhs) {
    // Arguments are swapped: rhs 200 against lhs 100 gives 1, so the row with time 200 sorts
    // earlier.
    return Long.compare(rhs.lwtime, lhs.lwtime);
  }
}
