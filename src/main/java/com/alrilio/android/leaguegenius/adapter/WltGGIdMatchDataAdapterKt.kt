package com.alrilio.android.leaguegenius.adapter
