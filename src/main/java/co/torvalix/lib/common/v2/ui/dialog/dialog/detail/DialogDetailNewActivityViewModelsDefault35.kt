package co.torvalix.lib.common.v2.ui.dialog.dialog.detail
