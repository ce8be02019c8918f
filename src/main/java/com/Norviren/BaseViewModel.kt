/*
 * Empty ViewModel base that serves as the upper bound for the model types of BindingActivity and
 * BindingFragment.
 */
package com.Norviren

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
