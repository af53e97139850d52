package co.torvalix.lib.common.util
