// Stand-in for Play Games, which is not served; the project calls none of its members.
package com.google.android.gms.games;

/**
 * Has no members here, unlike the Play Games class, which opens and commits snapshots.
 */
public class SnapshotsClient {
}
