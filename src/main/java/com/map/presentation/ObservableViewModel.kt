package com.map.presentation

typealias ObservableViewModel = com.telsavo.presentation.ObservableViewModel
