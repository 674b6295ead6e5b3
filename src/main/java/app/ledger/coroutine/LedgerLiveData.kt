/*
 * The file name annotation exposes these functions to Java as static methods of a LedgerLiveData
 * class; every call returns a new LiveData with its own run.
 */
@file:JvmName("LedgerLiveData")

package app.ledger.coroutine

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dalverio.base.entity.Image
import kotlinx.coroutines.Dispatchers

/**
 * The ledger screens' background work as LiveData for their Java callers: each runs once on IO
 * when first observed.
 */
fun createLedger(viewModel: LedgerCreateViewModel): LiveData<Result<Unit>> =
    liveData(Dispatchers.IO) { CreateLedgerCoroutine2(viewModel) }

/**
 * The LiveData scope is passed to run, so the coroutine object emits its results itself; the block
 * adds no value of its own.
 */
fun createGrowLedger(viewModel: CreateLedgerGrowViewModel): LiveData<Result<Unit>> =
    liveData(Dispatchers.IO) { CreateLedgerCoroutine(viewModel).run(this) }

fun growLedgerPictures(viewModel: CreateLedgerGrowViewModel): LiveData<List<Image>> =
    liveData(Dispatchers.IO) { RefreshPictureCoroutine(viewModel).run(this) }

fun uploadGrowLedgerPictures(viewModel: CreateLedgerGrowViewModel): LiveData<Boolean> =
    liveData(Dispatchers.IO) { UploadImageCoroutine(viewModel).run(this) }
