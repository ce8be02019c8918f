package com.Norviren

import androidx.lifecycle.ViewModel

abstract class Inadeqoncede : ViewModel()
