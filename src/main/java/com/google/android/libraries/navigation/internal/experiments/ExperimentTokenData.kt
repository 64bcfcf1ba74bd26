package com.google.android.libraries.navigation.internal.experiments

import com.google.android.libraries.navigation.internal.tokens.ExperimentToken

/** Holds an experiment token and its config package name. */
public data class ExperimentTokenData(
    public val experimentToken: ExperimentToken,
    public val configPackageName: String,
)
