#!/usr/bin/env bash
# Developer tool: compiles again and again, adding every file with a compile error to tools/left-out.txt, until the
# build passes; what it adds lands under the list's last reason comment. Usage: bash tools/left-out-loop.sh
cd "$(dirname "$0")/.."
log=/tmp/loopfinal-$$.log
mkdir -p target; : > target/excluded.txt
for i in $(seq 1 60); do
  mvn -B -ntp -q -o compile > $log 2>&1 && { echo "build passes after $i rounds"; break; }
  files=$( { grep -aoE "^\[ERROR\] file://[^:]*/target/(src|stubs)-main/[^:]*" $log;
             grep -aoE "^\[ERROR\] /[^:]*/target/(src|stubs)-main/[^:]*\.java" $log; } \
           | sed -E 's#.*/target/src-main/##; s#.*/target/stubs-main/#stubs/java/#' | sort -u)
  if [ -z "$files" ]; then echo "errors not tied to a source file:"; grep -a ERROR $log | head -20; break; fi
  echo "round $i: $(echo "$files" | wc -l) files out: $(echo $files | head -c 300)"
  echo "$files" >> tools/left-out.txt; echo "$files" >> target/excluded.txt
done
