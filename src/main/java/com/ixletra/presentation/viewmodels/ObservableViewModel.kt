package com.ixletra.presentation.viewmodels

typealias ObservableViewModel = com.telsavo.presentation.ObservableViewModel
