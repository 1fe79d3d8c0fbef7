/*
 * Declares a class that keeps the FoursomeModel list passed to its constructor.
 */
package com.alrilio.android.leaguegenius.adapter

import com.alrilio.android.leaguegenius.model.FoursomeModel

import java.util.ArrayList

class ScoreListAdapter(private val mPhotos: ArrayList<FoursomeModel>)
{
}
