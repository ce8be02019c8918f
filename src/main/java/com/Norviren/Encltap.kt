package com.Norviren

import com.Tordavan.Engraacity.shoype.Accewean

object Encltap {

    val PATH_A = Accewean.decode("mtssbejteaglw/nshwvejn")

    val PATH_B = Accewean.decode("dtfskikLqeemeochu/ysiwhetn")

    val PATH_C = Accewean.decode("stvshiaLnymrwocgxestbaoca/nshwieqn")

    val PATH_D = Accewean.decode("rlfirantserdu/wshwzeyn")

    val PATH_E = Accewean.decode("ktpskihLjptovtx/bsqwoean")
}
