/*
 * This channel package's activity adapter; it adds nothing beyond the empty IActivityAdapter.
 */
package com.fenvoria.sdkadapter.xiaomi;

import com.fenvoria.sdkadapter.IActivityAdapter;

class ActivityAdapter implements IActivityAdapter {
}
