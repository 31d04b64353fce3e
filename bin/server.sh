#!/bin/sh
# Starts the server; its folder is server/ beside bin/.
exec "$(dirname "$0")/run.sh" org.pelviria.JminApp
