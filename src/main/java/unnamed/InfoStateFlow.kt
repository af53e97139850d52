package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The name the language selector (LangTopSelect, LanguageItem) gives kotlinx's MutableStateFlow. */
typealias InfoStateFlow<T> = MutableStateFlow<T>
