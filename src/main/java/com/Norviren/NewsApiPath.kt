/*
 * Request paths, each made by Accewean.decode once when this object is first used and reused after
 * that; LatestNewsApi takes latestPath from here.
 */
package com.Norviren

import com.Tordavan.Engraacity.shoype.Accewean

object NewsApiPath {

    val newsListPath = Accewean.decode("mtssbejteaglw/nshwvejn")

    val latestPath = Accewean.decode("dtfskikLqeemeochu/ysiwhetn")

    val topListPath = Accewean.decode("stvshiaLnymrwocgxestbaoca/nshwieqn")

    val detailPath = Accewean.decode("rlfirantserdu/wshwzeyn")

    val pagedListPath = Accewean.decode("ktpskihLjptovtx/bsqwoean")
}
